/*
 * Pairs a subscriber object with one of its subscriber methods, together with an active flag that
 * starts true.
 */
package unnamed;

final class KeyedReference {

    final Object subscriber;
    /**
     * Volatile, so when one thread clears it, other threads reading the reference see the change.
     */
    volatile boolean active;
    final SubscriberMethodInfo subscriberMethod;

    KeyedReference(Object subscriber, SubscriberMethodInfo subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object other) {
        boolean isSameType = other instanceof KeyedReference;
        boolean result = false;
        if(isSameType) {
            KeyedReference reference = (KeyedReference)other;
            // The subscriber is compared by identity and the method by equals, so two equal but
            // distinct subscriber objects count as different references.
            if(this.subscriber == reference.subscriber && this.subscriberMethod.equals(reference.subscriberMethod)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Combines the subscriber's hash with the method's key hash.
        return this.subscriber.hashCode() + this.subscriberMethod.methodKey.hashCode();
    }
}
