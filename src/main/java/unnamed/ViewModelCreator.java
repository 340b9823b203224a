/*
 * Creates an instance of a requested TransportBase subclass from a key, extras and an owner.
 */
package unnamed;

public interface ViewModelCreator {
  <V extends TransportBase<?>> V create(
      String key,
      Class<V> modelClass,
      ViewModelExtras viewModelExtras,
      ViewModelOwner viewModelOwner);
}
