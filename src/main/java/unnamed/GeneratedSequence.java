package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Sequence of SequenceBuilders: the first value from initialValue, each next one from nextValue
 * applied to the previous; the first null ends it.
 */
final class GeneratedSequence implements Sequence {
    private final Function0 initialValue;
    private final Function1 nextValue;

    GeneratedSequence(Function0 initialValue, Function1 nextValue) {
        this.initialValue = initialValue;
        this.nextValue = nextValue;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private Object next;
            // -2 not computed yet, -1 compute the next one, 0 ended, 1 next is ready
            private int state = -2;

            private void compute() {
                next = state == -2 ? initialValue.invoke() : nextValue.invoke(next);
                state = next == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    compute();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = -1;
                return next;
            }
        };
    }
}
