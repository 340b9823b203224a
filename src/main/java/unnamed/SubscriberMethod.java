/*
 * Describes one EventBus subscriber method: its reflected Method, the event class it takes, its
 * ThreadMode, its priority and its sticky flag. Equality uses a key built lazily from the
 * declaring class name, the method name and the event type name, so threadMode, priority and
 * sticky play no part. hashCode uses Method.hashCode, which comes from the declaring class and
 * method name, so equal objects hash alike.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    String methodString;
    final Method method;
    final ThreadMode threadMode;
    final Class<?> eventType;
    final int priority;
    final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Built at most once per instance, under that instance's lock; for example, method onEvent in
     * class com.x.Foo taking com.x.Bar gives "com.x.Foo#onEvent(com.x.Bar".
     */
    private synchronized void buildMethodString() {
        if (this.methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(this.method.getDeclaringClass().getName());
            builder.append('#').append(this.method.getName());
            builder.append('(').append(this.eventType.getName());
            this.methodString = builder.toString();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SubscriberMethod) {
            // Both keys must exist before they are compared, so each side builds its key here if
            // it has not yet been built.
            buildMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.buildMethodString();
            return this.methodString.equals(otherSubscriberMethod.methodString);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.method.hashCode();
    }
}
