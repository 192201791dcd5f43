/*
 * Registers a newly created PropertiesSerializer with the registry, under the converter
 * registration key, each time the registry calls this hook.
 */
package graphml.serializer;

import b.j.b.RegistrationKeys;
import b.j.b.output.Registry;
import b.j.b.output.RegistryHook;

/**
 * Hook method that is invoked to register the {@link PropertiesSerializer}.
 */
class DescriptorRegistrar implements RegistryHook {
  private final SerializerContext context;

  DescriptorRegistrar(final SerializerContext context) {
    super();
    this.context = context;
  }

  public void registerHandlers(final Registry registry) {
    registry.register(new PropertiesSerializer(), RegistrationKeys.CONVERTER_KEY);
  }
}
