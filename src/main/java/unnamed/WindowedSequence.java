/*
 * Kotlin Sequence type that adds chunked and windowed methods, each taking a size.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface WindowedSequence extends Sequence {
    Sequence chunked(int size);

    Sequence windowed(int size);
}
