/*
 * Listener extending BaseListener with a single callback that receives a checked state.
 */
package unnamed;

public interface SelectionListener2 extends BaseListener {
    void setChecked(boolean checked);
}
