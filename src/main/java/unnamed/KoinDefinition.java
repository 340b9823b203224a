/*
 * Immutable pair of a DiModule and an InstanceDefinition, with equality and hashing over both.
 */
package unnamed;

public final class KoinDefinition {
   private final DiModule module;
   private final InstanceDefinition factory;

   public KoinDefinition(DiModule module, InstanceDefinition factory) {
      Intrinsics.checkNotNullParameter(module, "module");
      Intrinsics.checkNotNullParameter(factory, "factory");
      this.module = module;
      this.factory = factory;
   }

   public final InstanceDefinition getFactory() {
      return this.factory;
   }

   public final DiModule getModule() {
      return this.module;
   }

   @Override
   public boolean equals(Object other) {
      // Equal when it is the same object, or another KoinDefinition whose module and factory are
      // both equal by null-safe comparison.
      if (this != other) {
         if (!(other instanceof KoinDefinition)) {
            return false;
         }

         KoinDefinition definition = (KoinDefinition)other;
         if (!Intrinsics.areEqual(this.module, definition.module)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.factory, definition.factory)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the fields as 31 * module + factory, consistent with equals; e.g. hashes 2 and 5
      // give 67.
      return this.module.hashCode() * 31 + this.factory.hashCode();
   }

   @Override
   public String toString() {
      return "KoinDefinition(module=" + this.module + ", factory=" + this.factory + ')';
   }
}
