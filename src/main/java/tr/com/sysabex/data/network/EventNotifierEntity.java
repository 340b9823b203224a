/*
 * Holds connection settings for an event channel: an address, a list of transports, a reconnection
 * attempt count, two reconnection delays, a timeout and a randomization factor. The numeric
 * settings are boxed types, so an absent value stays null rather than becoming zero. Callers need
 * to check each getter for null before unboxing. The class offers only getters. equals, hashCode
 * and toString walk all seven fields in the same order: address, transports, maximum delay,
 * attempts, timeout, delay, randomization factor.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class EventNotifierEntity {
    public static final int $stable = 8;
    private String address;
    private Double randomizationFactor;
    private Integer reconnectionAttempts;
    private Long reconnectionDelay;
    private Long reconnectionDelayMax;
    private Long timeout;
    private List<String> transports;

    public final String getAddress() {
        return this.address;
    }

    public final Double getRandomizationFactor() {
        return this.randomizationFactor;
    }

    public final Integer getReconnectionAttempts() {
        return this.reconnectionAttempts;
    }

    public final Long getReconnectionDelay() {
        return this.reconnectionDelay;
    }

    public final Long getReconnectionDelayMax() {
        return this.reconnectionDelayMax;
    }

    public final Long getTimeout() {
        return this.timeout;
    }

    /**
     * Returned as a raw List holding the same Strings as the transports field, and null when no
     * list was set.
     */
    public final List getTransports() {
        return this.transports;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventNotifierEntity)) {
            return false;
        }
        EventNotifierEntity eventNotifierEntity = (EventNotifierEntity) obj;
        // areEqual is used for every field, so two nulls in the same field compare equal, and a
        // null never equals a set value.
        return Intrinsics.areEqual(this.address, eventNotifierEntity.address) && Intrinsics.areEqual(this.transports, eventNotifierEntity.transports) && Intrinsics.areEqual(this.reconnectionDelayMax, eventNotifierEntity.reconnectionDelayMax) && Intrinsics.areEqual(this.reconnectionAttempts, eventNotifierEntity.reconnectionAttempts) && Intrinsics.areEqual(this.timeout, eventNotifierEntity.timeout) && Intrinsics.areEqual(this.reconnectionDelay, eventNotifierEntity.reconnectionDelay) && Intrinsics.areEqual(this.randomizationFactor, eventNotifierEntity.randomizationFactor);
    }

    @Override
    public int hashCode() {
        // address is dereferenced without a null check, unlike the six fields after it, so hashing
        // requires the address to be set.
        int result = this.address.hashCode() * 31;
        List<String> transports = this.transports;
        // Each later field adds 0 when null. The running value is multiplied by 31 before the next
        // field is added, and the last field is added with no final multiply.
        result = (result + (transports == null ? 0 : transports.hashCode())) * 31;
        Long reconnectionDelayMax = this.reconnectionDelayMax;
        result = (result + (reconnectionDelayMax == null ? 0 : reconnectionDelayMax.hashCode())) * 31;
        Integer reconnectionAttempts = this.reconnectionAttempts;
        result = (result + (reconnectionAttempts == null ? 0 : reconnectionAttempts.hashCode())) * 31;
        Long timeout = this.timeout;
        result = (result + (timeout == null ? 0 : timeout.hashCode())) * 31;
        Long reconnectionDelay = this.reconnectionDelay;
        result = (result + (reconnectionDelay == null ? 0 : reconnectionDelay.hashCode())) * 31;
        Double randomizationFactor = this.randomizationFactor;
        return result + (randomizationFactor != null ? randomizationFactor.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields are copied into locals first; a null setting appears as the text null in the
        // output.
        String address = this.address;
        List<String> transports = this.transports;
        Long reconnectionDelayMax = this.reconnectionDelayMax;
        Integer reconnectionAttempts = this.reconnectionAttempts;
        Long timeout = this.timeout;
        Long reconnectionDelay = this.reconnectionDelay;
        Double randomizationFactor = this.randomizationFactor;
        return "EventNotifierEntity(address=" + address + ", transports=" + transports + ", reconnectionDelayMax=" + reconnectionDelayMax + ", reconnectionAttempts=" + reconnectionAttempts + ", timeout=" + timeout + ", reconnectionDelay=" + reconnectionDelay + ", randomizationFactor=" + randomizationFactor + ")";
    }
}
