/*
 * Keeps one lazily created object for a bean definition. createInstance runs createIfMissing
 * inside KoinPlatformTools.runSynchronized on this object, so the first call builds the value
 * through the parent resolve and later calls return the stored one. release passes the current
 * value to the definition's onClose callback and forgets it, so the next createInstance builds a
 * new one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SingleInstanceDefinition extends InstanceDefinition {
    private Object instance;

    public SingleInstanceDefinition(BeanDefinition beanDefinition) {
        super(beanDefinition);
        Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
    }

    private final Object getInstance() {
        // Throws when nothing is stored; createInstance reaches this only after the synchronized
        // step, so a throw there means that step stored null.
        if (this.instance != null) {
            return this.instance;
        }
        throw new IllegalStateException("Single instance created couldn't return value".toString());
    }


    @Override
    public Object resolve(InstanceContext instanceContext) {
        Intrinsics.checkNotNullParameter(instanceContext, "context");
        // With no instance stored this delegates to the parent, which is how createIfMissing
        // builds the value.
        return this.instance == null ? super.resolve(instanceContext) : getInstance();
    }


    @Override
    public void release(Scope2 scope) {
        Function1 temp = this.getBeanDefinition().getCallbacks().getOnClose();
        if (temp != null) {
            // The callback receives the current value, which is null if nothing was created.
            temp.invoke(this.instance);
        }

        this.instance = null;
    }

    @Override
    public void clear() {
        // Releases with the default scope argument.
        InstanceDefinition.releaseDefault(this, null, 1, null);
    }


    @Override
    public Object createInstance(InstanceContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final class createInstance extends Lambda implements Function0 {
            createInstance() {
                super(0);
            }

            public final void createIfMissing() {
                // Checking inside the synchronized block keeps two threads from both building an
                // instance.
                if (SingleInstanceDefinition.this.hasInstance(context)) {
                    return;
                } else {
                    SingleInstanceDefinition definition = SingleInstanceDefinition.this;
                    access$setInstance(definition, definition.resolve(context));
                }
            }

            @Override
            public Object invoke() {
                this.createIfMissing();

                return Unit.INSTANCE;
            }
        }

        KoinPlatformTools temp = KoinPlatformTools.INSTANCE;
        Function0 temp2 = new createInstance();
        temp.runSynchronized(this, temp2);
        return this.getInstance();
    }

    public boolean hasInstance(InstanceContext context) {
        // The context is not consulted; only the stored value matters.
        return this.instance != null;
    }

    public static final void access$setInstance(SingleInstanceDefinition instanceDefinition, Object object) {
        instanceDefinition.instance = object;
    }
}
