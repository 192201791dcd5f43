package b.j.b.output;

/**
 * Registers its handlers in a Registry.
 */
public interface RegistryHook {
    void registerHandlers(Registry registry);
}
