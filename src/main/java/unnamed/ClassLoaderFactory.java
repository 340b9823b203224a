/*
 * Creates a delegate-last class loader, which searches the given dex path before asking its
 * parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
  public static DelegateLastClassLoader create(String dexPath, ClassLoader parent) {
    return new DelegateLastClassLoader(dexPath, parent);
  }
}
