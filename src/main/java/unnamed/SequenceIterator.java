/*
 * Turns a suspending block into a pull iterator. hasNext resumes the block's saved continuation,
 * and yield or yieldAll park the next value or iterator and suspend the block again, so the block
 * runs only as far as the caller reads. For example, a block that yields 1, then calls yieldAll on
 * [2, 3], then ends is resumed three times and finishes in DONE.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

/**
 * The iterator that SequenceFactory.buildIterator hands out: each value asked for runs the
 * block, a coroutine with this iterator as its receiver and completion, up to its next yield.
 */
final class SequenceIterator extends SequenceScope implements Iterator, Continuation {
    /**
     * NOT_READY and MANY_NOT_READY mean the next value is not known yet. READY and MANY_READY mean
     * a value is parked. DONE and FAILED end iteration.
     */
    private static final int NOT_READY = 0;
    private static final int MANY_NOT_READY = 1;
    private static final int MANY_READY = 2;
    private static final int READY = 3;
    private static final int DONE = 4;
    private static final int FAILED = 5;

    private int state = NOT_READY;
    private Object nextValue;
    /**
     * The iterator passed to yieldAll, read one element at a time before the block is resumed
     * again.
     */
    private Iterator nextIterator;
    private Continuation nextStep;

    /**
     * Must be given the block's first step before hasNext runs, because hasNext resumes whatever
     * this field holds.
     */
    void setNextStep(Continuation nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public boolean hasNext() {
        while (true) {
            switch (state) {
                case NOT_READY:
                    break;
                case MANY_NOT_READY:
                    if (nextIterator.hasNext()) {
                        state = MANY_READY;
                        return true;
                    }
                    nextIterator = null;
                    break;
                case DONE:
                    return false;
                case MANY_READY:
                case READY:
                    return true;
                default:
                    throw failedState();
            }
            // Stays FAILED if the block throws; a yield or the block's end moves it on.
            state = FAILED;
            Continuation step = nextStep;
            nextStep = null;
            // Runs the block on this thread until it yields, which sets READY or MANY_READY, or
            // until it ends, which makes resumeWith set DONE. The loop then reads that state.
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (state) {
            case NOT_READY:
            case MANY_NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Recurses once, now in a ready state, to take the value.
                return next();
            case MANY_READY:
                state = MANY_NOT_READY;
                return nextIterator.next();
            case READY:
                state = NOT_READY;
                Object value = nextValue;
                nextValue = null;
                return value;
            case DONE:
                throw new NoSuchElementException();
            default:
                throw failedState();
        }
    }

    private IllegalStateException failedState() {
        return state == FAILED
                ? new IllegalStateException("Iterator has failed.")
                : new IllegalStateException("Unexpected state of the iterator: " + state);
    }

    @Override
    public Object yield(Object value, Continuation continuation) {
        nextValue = value;
        state = READY;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public Object yieldAll(Iterator iterator, Continuation continuation) {
        // An empty iterator returns without suspending, so the block goes on to its next yield
        // within the same resume.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        nextIterator = iterator;
        state = MANY_READY;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public void resumeWith(Object result) {
        // A failure thrown by the block is rethrown here, to the caller of hasNext.
        kotlin.ResultKt.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
