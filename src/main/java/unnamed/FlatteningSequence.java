/*
 * Lazily flattens a sequence: each outer element goes through transformer, that result goes
 * through the iterator function to produce an inner Iterator, and the inner elements are yielded
 * in order. Nothing is read from the source until the first hasNext or next, and each call to
 * iterator() starts a fresh walk over the source. Empty inner iterators are skipped.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FlatteningSequence implements Sequence {
    private final Sequence source;
    private final Function1 transformer;
    private final Function1 iterator;

    public FlatteningSequence(Sequence sequence, Function1 transformer, Function1 iterator) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.source = sequence;
        this.transformer = transformer;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        final class FlatteningIterator implements Iterator, ProgressionMarker {
            private Iterator currentIterator;
            private final Iterator outerIterator = FlatteningSequence.this.source.iterator();

            // Moves to the next inner iterator that still has elements.
            private final boolean advance() {
                // Drops an exhausted inner iterator so that the loop below fetches the next outer
                // element.
                if (this.currentIterator != null) {
                    Iterator current = this.currentIterator;
                    if (!current.hasNext()) {
                        this.currentIterator = (Iterator) null;
                    }
                }

                do {
                    if (this.currentIterator != null) {
                        return true;
                    }

                    Iterator outer = this.outerIterator;
                    if (!outer.hasNext()) {
                        return false;
                    }

                    Object element = outer.next();
                    // Both functions run once per outer element, and the result is cast to
                    // Iterator, so a result that is not an Iterator throws ClassCastException.
                    Iterator iterator = (Iterator) FlatteningSequence.this.iterator.invoke(
                            FlatteningSequence.this.transformer.invoke(element));

                    // Example: outer elements a, b, c that yield inner iterators over [], [1] and
                    // [2, 3] skip a and produce 1, 2, 3.
                    if (iterator.hasNext()) {
                        this.currentIterator = iterator;
                        return true;
                    }

                } while (true);
            }

            @Override
            public boolean hasNext() {
                // hasNext does the advancing, so repeated calls change nothing: a current iterator
                // that still has elements is kept as it is.
                return this.advance();
            }

            @Override
            public Object next() {
                if (!this.advance()) {
                    throw new NoSuchElementException();
                } else {
                    Iterator current = this.currentIterator;
                    Intrinsics.checkNotNull(current);
                    return current.next();
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new FlatteningIterator();
    }
}
