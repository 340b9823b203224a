/*
 * Callback for state changes, carrying a state string, a flag, an id and a text.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(String state,boolean status,int id, String text);
}
