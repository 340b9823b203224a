/*
 * Holds a single decision shared by all callers: the first candidate written by compare-and-set
 * wins, and every later call returns it. Subclasses turn a proposal into a candidate with
 * createValue. On every call they are also given the caller's proposal and the winning value
 * through onConsensusReached.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusNode extends ConsensusBase {

    public abstract Object createValue(Object value);

    private volatile Object _consensus = Decisions.noDecision;

    @Override
    public final Object getConsensus(Object proposal) {
        Object consensus = consensusUpdater.get(this);
        if (consensus == Decisions.noDecision) {
            // Several threads can reach this point at once, so createValue may run for proposals
            // that then lose the compare-and-set.
            consensus = decideConsensus(createValue(proposal));
        }
        onConsensusReached(proposal, consensus);
        return consensus;
    }


    public abstract void onConsensusReached(Object proposal, Object result);

    private Object decideConsensus(Object value) {
        // consensus protocol
        Object current = consensusUpdater.get(this);
        if (current != Decisions.noDecision) {
            return current;
        }
        return consensusUpdater.compareAndSet(this, Decisions.noDecision, value)
                ? value
                : consensusUpdater.get(this);
    }

    private static final AtomicReferenceFieldUpdater consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                    ConsensusNode.class,
                    Object.class,
                    "_consensus"
            );
}
