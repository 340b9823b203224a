/*
 * Event target whose busy or pending state can be switched on and off.
 */
package unnamed;

public interface BusyView extends EventTarget {
	public void setBusy(boolean pending);
}
