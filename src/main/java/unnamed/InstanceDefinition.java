package unnamed;

/**
 * Creates the instances of one definition: a new one each time or one kept, as the subclass says.
 */
public abstract class InstanceDefinition {
    private final BeanDefinition beanDefinition;

    public InstanceDefinition(BeanDefinition beanDefinition) {
        this.beanDefinition = beanDefinition;
    }

    public final BeanDefinition getBeanDefinition() {
        return beanDefinition;
    }

    /** Runs the definition with the scope and the caller's parameters (none given: an empty holder). */
    public Object resolve(InstanceContext context) {
        ParametersHolder parameters = context.getParameters();
        return beanDefinition.getDefinition().invoke(context.getScope(), parameters != null ? parameters : new ParametersHolder());
    }

    public abstract Object createInstance(InstanceContext context);

    public abstract void release(Scope2 scope);

    public abstract void clear();

    // Bit 0 of mask takes the default scope, null.
    public static void releaseDefault(InstanceDefinition definition, Scope2 scope, int mask, Object marker) {
        definition.release((mask & 1) != 0 ? null : scope);
    }
}
