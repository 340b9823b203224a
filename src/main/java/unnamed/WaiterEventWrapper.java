/*
 * Holds one WaiterEvent; toString prints it as WaiterEB(...), showing null when waiter is null.
 */
package unnamed;

final class WaiterEventWrapper {

    public final WaiterEvent waiter;

    public WaiterEventWrapper(WaiterEvent waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("WaiterEB(").append(waiter).append(")").toString();
    }
}
