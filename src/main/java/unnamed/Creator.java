/*
 * Factory contract that builds a presenter of type T from its creation parameters.
 */
package unnamed;

public interface Creator<T extends Presenter<?, ?>> {
    public T create(CreateParams<T> creationParams);
}
