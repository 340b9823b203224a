/*
 * Wraps an object behind a java.lang.reflect.Proxy for a given interface and unwraps it again.
 * createInvocationHandler builds a DelegatingHandler, castToProxy turns a handler into a typed
 * proxy, and getDelegate returns the wrapped object; each maps a null input to null. Every proxied
 * call is looked up again by class name in the target's class loader and invoked there, so the
 * interface and the target may come from different loaders. containsFeature checks for a feature
 * name and, on eng or userdebug builds, also accepts an entry with a ":dev" suffix.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ProxyUtils {
   public static final Object castToProxy(Class type, InvocationHandler handler) {
      Object result;
      if (handler == null) {
         result = null;
      } else {
         // The proxy is defined in this class's loader, and type.cast checks that it implements
         // the requested type.
         result = type.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{type}, handler));
      }

      return result;
   }

   public static final boolean containsFeature(Collection features, String feature) {
      boolean contains = true;
      // Example: for feature "x", a collection holding only "x:dev" yields true on a userdebug
      // build and false on a user build.
      if (!features.contains(feature)) {
         contains = false;
         if (isDebugBuild()) {
            contains = false;
            if (features.contains(feature + ":dev")) {
               contains = true;
            }
         }
      }

      return contains;
   }

   public static final InvocationHandler createInvocationHandler(Object delegate) {
      Object handler;
      if (delegate == null) {
         handler = null;
      } else {
         handler = new ProxyUtils.DelegatingHandler(delegate);
      }

      return (InvocationHandler) handler;
   }

   // Resolves the same method on the class as loaded by the given class loader
   public static Method findMethodInLoader(Method method, ClassLoader loader) throws ClassNotFoundException, NoSuchMethodException {
      // The class is loaded and initialized through the given loader; a missing class or method
      // throws, and the handler wraps that failure.
      Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
      Class[] parameterTypes = method.getParameterTypes();
      return declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
   }

   private static final boolean isDebugBuild() {
      String type = Build.TYPE;
      boolean debug;
      // Only the eng and userdebug values of Build.TYPE count as debug.
      if (!"eng".equals(type) && !"userdebug".equals(type)) {
         debug = false;
      } else {
         debug = true;
      }

      return debug;
   }

   public static final Object getDelegate(InvocationHandler handler) {
      Object delegate;
      if (handler == null) {
         delegate = null;
      } else {
         // The handler must come from createInvocationHandler; any other handler type fails this
         // cast.
         delegate = ((ProxyUtils.DelegatingHandler) handler).getTarget();
      }

      return delegate;
   }

   private static class DelegatingHandler implements InvocationHandler {
      private final Object target;

      public DelegatingHandler(Object target) {
         this.target = target;
      }

      public Object getTarget() {
         return this.target;
      }

      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
         // The method is resolved against the target's own loader rather than the proxy
         // interface's, matched by declaring class name, method name and parameter types.
         ClassLoader loader = this.target.getClass().getClassLoader();
         Object result;

         try {
            result = ProxyUtils.findMethodInLoader(method, loader).invoke(this.target, args);
         } catch (InvocationTargetException e) {
            // The target's own exception is unwrapped, so callers see it as if the target had been
            // called directly.
            throw e.getTargetException();
         } catch (ReflectiveOperationException e) {
            StringBuilder message = new StringBuilder("Reflection failed for method ");
            message.append(method);
            throw new RuntimeException(message.toString(), e);
         }

         return result;
      }
   }
}
