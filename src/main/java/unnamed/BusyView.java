package unnamed;

/**
 * A dialog event target that can be switched between busy and idle.
 */
public interface BusyView extends DialogEventTarget {
	public void setBusy(boolean pending);
}
