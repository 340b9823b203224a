/*
 * Reads a Reader line by line, passing each line to a Kotlin action, and closes the reader
 * afterwards whether the loop finishes or throws. A reader that is not already a BufferedReader is
 * wrapped with an 8192-character buffer. lineSequence returns a sequence that can be iterated only
 * once.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;

public abstract class ReaderKt {
   public static final void forEachLine(Reader reader, Function1 action) {
      Intrinsics.checkNotNullParameter(reader, "<this>");
      Intrinsics.checkNotNullParameter(action, "action");
      BufferedReader bufferedReader;
      if (reader instanceof BufferedReader) {
         bufferedReader = (BufferedReader) reader;
      } else {
         bufferedReader = new BufferedReader(reader, 8192);
      }

      try {
         for (Iterator iterator = lineSequence(bufferedReader).iterator(); iterator.hasNext();) {
            action.invoke(iterator.next());
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(bufferedReader, e);
         }
      }

      // Normal completion closes the reader with no pending failure.
      CloseableKt.closeFinally(bufferedReader, null);
   }

   public static final Sequence lineSequence(BufferedReader reader) {
      Intrinsics.checkNotNullParameter(reader, "<this>");
      return SequencesKt.constrainOnce(new LinesSequence(reader));
   }
}
