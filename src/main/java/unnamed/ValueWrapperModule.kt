/*
 * Default method a resolves the implementing class through the given Resolver, then returns null.
 */
package unnamed

interface ValueWrapperModule {

  fun a(beagle: Resolver): Any? {
    beagle.resolve(this::class)
    return null
  }
}
