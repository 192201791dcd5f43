package app.table;

/**
 * The BendHandler of the default routing profile.
 */
public class DefaultBendHandler implements BendHandler {
}
