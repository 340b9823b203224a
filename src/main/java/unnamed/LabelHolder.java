/*
 * Gives implementing types a single accessor that returns a label string.
 */
package unnamed;

public interface LabelHolder {
    String getLabel();
}
