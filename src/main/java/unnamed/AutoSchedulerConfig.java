/*
 * Immutable value pairing a Clock2 with a Map of values, read through the ProvidedClock getters.
 * The constructor rejects a null clock or a null map, so equals, hashCode and toString can
 * dereference both fields without further checks.
 */
package unnamed;

import java.util.Map;

final class AutoSchedulerConfig extends ProvidedClock {
    private final Clock2 clock;
    private final Map values;

    AutoSchedulerConfig(Clock2 clock, Map values) {
        // The clock is checked first, so when both arguments are null the message is "Null clock".
        if (clock != null) {
            this.clock = clock;
            if (values != null) {
                this.values = values;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    @Override
    Clock2 getClock() {
        return this.clock;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ProvidedClock can be equal, not only this class, because the comparison goes through
        // its getters.
        if (obj instanceof ProvidedClock) {
            ProvidedClock providedClock = (ProvidedClock) obj;
            return this.clock.equals(providedClock.getClock()) && this.values.equals(providedClock.getValues());
        }
        return false;
    }

    @Override
    Map getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        // Combines both field hashes, so equal clocks and equal maps give equal hashes, matching
        // equals.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder values = new StringBuilder().append("SchedulerConfig{clock=").append(this.clock).append(", values=").append(this.values);
        return values.append("}").toString();
    }
}
