/*
 * Clock2 backed by the system wall clock, reporting milliseconds since the epoch.
 */
package unnamed;

public class SystemClock2 implements Clock2 {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
