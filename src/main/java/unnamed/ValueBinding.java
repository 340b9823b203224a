/*
 * Abstract binding between a named value of a given type and a ScopeType converter; subclasses
 * read and write a BasePresenter for a given object.
 */
package unnamed;

public abstract class ValueBinding {
    protected final ScopeType converter;
    protected final String key;
    protected final String name;
    protected final Class valueType;

    protected ValueBinding(String str, ScopeType scopeType, String str2, Class cls) {
        this.name = str;
        this.converter = scopeType;
        this.key = str2;
        this.valueType = cls;
    }

    public ScopeType getConverter() {
        return this.converter;
    }

    /**
     * Returns name whatever object is passed; the key field is not used here.
     */
    public String getKey(Object obj) {
        return this.name;
    }

    public Class getValueType() {
        return this.valueType;
    }

    public abstract BasePresenter read(Object obj);

    public abstract void write(Object obj, BasePresenter presenter);
}
