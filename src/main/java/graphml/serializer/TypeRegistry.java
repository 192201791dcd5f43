/*
 * Keeps type descriptors and type factories in two separate maps keyed by URI. Putting under an
 * existing URI replaces the earlier value, and a lookup for an unknown URI returns null.
 */
package graphml.serializer;

import java.util.HashMap;
import java.util.Map;

/* package */ final class TypeRegistry {
  final Map descriptors;
  final Map factories;
  
  TypeRegistry() {
    super();
    this.descriptors = new HashMap();
    this.factories = new HashMap();
  }

  void putDescriptor(final String uri, final b.k.types.TypeDescriptor descriptor) {
    descriptors.put(uri, descriptor);
  }
  
  b.k.types.TypeDescriptor getDescriptor(final String uri) {
    return (b.k.types.TypeDescriptor) descriptors.get(uri);
  }
  
  void putFactory(final String uri, final b.k.types.TypeFactory factory) {
    factories.put(uri, factory);
  }
  
  b.k.types.TypeFactory getFactory(final String uri) {
    return (b.k.types.TypeFactory) factories.get(uri);
  }
  
}
