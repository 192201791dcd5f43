package graphml.serializer;

import b.j.b.RegistrationKeys;
import b.j.b.output.Registry;
import b.j.b.output.RegistryHook;

/**
 * Hook method that is invoked to register the edge label, label model and port serializers.
 */
class SerializerRegistrar implements RegistryHook {
  private final SerializerContext context;
  
  SerializerRegistrar(final SerializerContext context) {
    super();
    this.context = context;
  }

  public void registerHandlers(Registry registry) {
    registry.register(new EdgeLabelSerializer(), RegistrationKeys.BINDING_KEY);
    registry.register(new LabelModelSerializer(), RegistrationKeys.BINDING_KEY);
    registry.register(new PortSerializer(), RegistrationKeys.BINDING_KEY);
  }

}
