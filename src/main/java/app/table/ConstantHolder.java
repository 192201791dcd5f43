package app.table;

/**
 * Non-instantiable holder class.
 */
public final class ConstantHolder {
    /**
     * A private constructor keeps the class from being instantiated or subclassed.
     */
    private ConstantHolder(){}
}
