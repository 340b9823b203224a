/*
 * Builds lazy sequences from a two-argument block. Each iterator() call creates a fresh
 * SequenceIterator, gives it the block through FlowUtils.transformFlowWith as its next step and
 * returns it, so each iteration starts the block from the beginning.
 */
package unnamed;


import androidx.annotation.NonNull;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

abstract class SequenceFactory {

    public static Sequence buildSequence(@NonNull final Function2 block) {
        Intrinsics.g(block, "block");
        Sequence sequence = new Sequence() {
            @Override
            public Iterator iterator() {
                return SequenceFactory.buildIterator(block);
            }
        };
        return sequence;
    }

    public static Iterator buildIterator(@NonNull final Function2 block) {
        Intrinsics.g(block, "block");
        SequenceIterator iterator = new SequenceIterator();
        // The iterator is passed twice, once in each of two argument positions.
        iterator.setNextStep(FlowUtils.transformFlowWith(block, iterator, iterator));
        return iterator;
    }
}
