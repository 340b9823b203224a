/*
 * Reports a changed dialog name and a value picked at a position.
 */
package unnamed;

public interface SelectionListener extends BaseListener {
    void onNameChanged(String dialogName);
    
    void onValueChanged(String value, int position);
}
