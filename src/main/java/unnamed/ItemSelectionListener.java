/*
 * Callbacks for selection and state changes, each taking a transport event and an int.
 */
package unnamed;

public interface ItemSelectionListener {
    void onItemSelected(TransportEvent transportEvent, int i);

    void onItemStateChanged(TransportEvent transportEvent, int i, boolean z);
}
