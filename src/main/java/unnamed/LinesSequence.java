/*
 * A Kotlin Sequence over a BufferedReader. Each iterator reads one line ahead in hasNext and hands
 * it out in next. All iterators share the one reader, so a second iteration goes on from where the
 * first stopped, and the reader is never closed here.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

/** The lines of a reader, read one at a time as the sequence is iterated. */
final class LinesSequence implements Sequence {
    private final BufferedReader reader;

    LinesSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private String nextLine;
            private boolean done;

            @Override
            public boolean hasNext() {
                // Reads only when no line is buffered, so repeated hasNext calls skip nothing.
                // Once readLine returns null, done stops any further reads.
                if (nextLine == null && !done) {
                    try {
                        nextLine = reader.readLine();
                    } catch (IOException e) {
                        // Iterator methods cannot throw checked exceptions, so the IOException is
                        // wrapped in an unchecked one.
                        throw new UncheckedIOException(e);
                    }
                    done = nextLine == null;
                }
                return nextLine != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = nextLine;
                nextLine = null;
                return line;
            }
        };
    }
}
