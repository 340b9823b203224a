package unnamed;

/**
 * Builds a new instance on every request and keeps none.
 */
public final class FactoryInstanceDefinition extends InstanceDefinition {
    public FactoryInstanceDefinition(BeanDefinition beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public Object createInstance(InstanceContext context) {
        return resolve(context);
    }

    @Override
    public void release(Scope2 scope) {
    }

    @Override
    public void clear() {
    }
}
