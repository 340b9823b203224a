/*
 * Single-method hook for running setup through initialize().
 */
package unnamed;

public interface Initializer2 {

    void initialize();
}
