/*
 * Contract for an object that exposes a name and a raw byte array of extras.
 */
package unnamed;

public interface NamedExtras {
  String getName();

  byte[] getExtras();
}
