/*
 * Lazily keeps the elements of a source sequence whose predicate result equals sendWhen: true
 * keeps matches and false keeps non-matches. Each iterator() call opens a new source iterator, and
 * FilterIterator pulls from it only when hasNext or next needs the next kept element. For example,
 * with source 1,2,3,4, predicate "is even" and sendWhen false, iteration yields 1 then 3.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringSequence implements Sequence {
    private final Function1 predicate;
    private final boolean sendWhen;
    private final Sequence source;

    public FilteringSequence(Sequence sequence, boolean sendWhen, Function1 predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.source = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    /**
     * These static accessors let the inner iterator read the private fields.
     */
    public static final Function1 access$getPredicate$p(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean access$getSendWhen$p(FilteringSequence filteringSequence) {
        return filteringSequence.sendWhen;
    }

    public static final Sequence access$getSource$p(FilteringSequence filteringSequence) {
        return filteringSequence.source;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator iterator() {
        return new FilterIterator();
    }

    private final class FilterIterator implements Iterator, KMappedMarker {
        private Object nextItem;
        /**
         * Created once per FilterIterator, so two iterators over the same sequence walk the source
         * independently.
         */
        private final Iterator iterator = access$getSource$p(FilteringSequence.this).iterator();
        // -1: not computed yet, 0: exhausted, 1: nextItem holds a match
        private int state = -1;

        FilterIterator() {
        }

        /**
         * Consumes source elements until one passes. Failing elements are dropped for good, and
         * running out sets state 0, so later calls stop at once.
         */
        private final void advance() {
            while (this.iterator.hasNext()) {
                Object next = this.iterator.next();
                if (((Boolean) access$getPredicate$p(FilteringSequence.this).invoke(next)).booleanValue() == access$getSendWhen$p(FilteringSequence.this)) {
                    this.nextItem = next;
                    this.state = 1;
                    return;
                }
            }
            this.state = 0;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            // Repeated hasNext calls advance only once, because state stays 1 until next takes the
            // item.
            if (this.state == -1) {
                advance();
            }
            return this.state == 1;
        }

        @Override // java.util.Iterator
        public Object next() {
            if (this.state == -1) {
                advance();
            }
            if (this.state == 0) {
                throw new NoSuchElementException();
            }
            Object obj = this.nextItem;
            // Clearing nextItem drops the held reference, and resetting state to -1 makes the
            // following call search again.
            this.nextItem = null;
            this.state = -1;
            return obj;
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
