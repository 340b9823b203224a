/*
 * Builds Kotlin sequences from an iterator, from varargs, from a no-argument supplier, or from a
 * seed plus a step function. The iterator and supplier forms draw on one shared source, so they
 * are wrapped with constrainOnce and allow a single iteration. The seeded form is returned without
 * that wrapper.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

abstract class SequenceBuilders extends BaseDelegate {
    public static Sequence asSequence(final Iterator source) {
        NullSafety.checkParameter(source, "<this>");
        // Every iterator() call would return the same iterator, so constrainOnce makes a second
        // iteration throw instead of quietly resuming where the first one stopped.
        return SequencesKt.constrainOnce(new Sequence() {
            @Override
            public Iterator iterator() {
                return source;
            }
        });
    }

    public static Sequence constrainOnce(Sequence sequence) {
        NullSafety.checkParameter(sequence, "<this>");
        // A sequence that is already constrained is returned as it is, so wrapping twice adds no
        // extra layer.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
    }

    public static Sequence emptySequence() {
        return SequencesKt.emptySequence();
    }

    public static Sequence generateSequence(final Function0 nextFunction) {
        NullSafety.checkParameter(nextFunction, "nextFunction");
        // Ignores the previous element and asks nextFunction for each following one.
        final class NextValueFunction extends Lambda implements Function1 {
            NextValueFunction() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                // The previous element must be non-null even though nothing else reads it.
                NullSafety.checkParameter(it, "it");
                return nextFunction.invoke();
            }
        }
        // nextFunction also serves as the seed supplier, so it produces the first element as well
        // as each later one.
        return SequencesKt.constrainOnce(new GeneratedSequence(nextFunction, new NextValueFunction()));
    }

    public static Sequence sequenceOf(Object... elements) {
        NullSafety.checkParameter(elements, "elements");
        // No arguments gives the shared empty sequence instead of one backed by an empty array.
        return elements.length == 0 ? SequencesKt.emptySequence() : ArraysKt.asSequence(elements);
    }

    public static Sequence sequenceOfNullable(final Object seedSupplier, Function1 nextFunction) {
        NullSafety.checkParameter(nextFunction, "nextFunction");
        final class ValueSupplier extends Lambda implements Function0 {
            ValueSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return seedSupplier;
            }
        }
        // A null seed gives an empty sequence and nextFunction is never called. Otherwise
        // ValueSupplier returns the seed as the starting value for GeneratedSequence.
        return seedSupplier == null ? SequencesKt.emptySequence() : new GeneratedSequence(new ValueSupplier(), nextFunction);
    }
}
