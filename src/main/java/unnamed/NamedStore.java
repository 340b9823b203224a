/*
 * Looks up a Presenter by its name.
 */
package unnamed;

public interface NamedStore {
    Presenter get(String name);
}
