/*
 * Gson stream helpers that parse one JsonElement from a JsonReader, turning I/O and parse failures
 * into Gson's unchecked exceptions. They also write an element through Gson's built-in
 * JSON_ELEMENT adapter and adapt any Appendable into a Writer. AppendableWriter forwards every
 * write to the Appendable and reuses one CharSequenceBuffer, so char arrays are passed through
 * without being copied into a String first.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

/**
 * Static helpers for reading and writing JSON elements with Gson streams.
 */
public abstract class GsonStreams {

    /**
     * Reads the next JSON element from the reader; an empty document yields a null element.
     */
    public static JsonElement parseJsonElement(JsonReader reader) {
        JsonElement element;
        // Tells the EOF handler whether peek had already succeeded.
        boolean fail = false;
        try {
            reader.peek();
            // Set only after peek returns, so an EOF thrown while the element itself is being read
            // means a truncated document.
            fail = true;
            element = TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // The stream ended before any token was read: treat it as an empty document.
            element = JsonNull.INSTANCE;
            // An EOF after a successful peek means the element was cut short, which is a syntax
            // error rather than an empty document.
            if (fail) {
                throw new JsonSyntaxException(e);
            }
            return element;
        } catch (MalformedJsonException e) {
            // MalformedJsonException is an IOException, so this clause must stay ahead of the
            // general IOException clause.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            // Any other I/O failure is wrapped unchecked as JsonIOException.
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            // Malformed numeric literals surface as NumberFormatException and are also reported as
            // syntax errors.
            throw new JsonSyntaxException(e);
        }
        return element;
    }

    public static void writeJsonElement(JsonElement element, JsonWriter writer)
            throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    public static Writer asWriter(Appendable appendable) {
        // An Appendable that is already a Writer is returned unchanged, so flush and close still
        // reach it; any other Appendable gets the wrapper, whose flush and close do nothing.
        return appendable instanceof Writer
                ? (Writer) appendable
                : new AppendableWriter(appendable);
    }

    /**
     * Adapts an {@link Appendable} to a {@link Writer}, ignoring flush and close.
     */
    private static final class AppendableWriter extends Writer {
        private final Appendable appendable;
        private final CharSequenceBuffer buffer = new CharSequenceBuffer();

        AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(int c) throws IOException {
            appendable.append((char) c);
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            // Points the shared buffer at the caller's array instead of copying it; the buffer
            // keeps that reference after the call returns.
            buffer.setChars(chars);
            // Appendable.append takes start and end, so the end is offset + length; for example,
            // offset 2 and length 3 appends chars 2 to 4.
            appendable.append(buffer, offset, offset + length);
        }

        @Override
        public void write(String str, int offset, int length) throws IOException {
            // A null string fails with NullPointerException before the Appendable is touched.
            Objects.requireNonNull(str);
            appendable.append(str, offset, offset + length);
        }

        @Override
        public Writer append(CharSequence charSequence) throws IOException {
            appendable.append(charSequence);
            return this;
        }

        @Override
        public Writer append(CharSequence charSequence, int start, int end) throws IOException {
            appendable.append(charSequence, start, end);
            return this;
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        /**
         * A reusable {@link CharSequence} view over a char array.
         */
        private static class CharSequenceBuffer implements CharSequence {
            private char[] chars;
            /**
             * Whole-array String cache, reset on every setChars so it never shows a previous
             * array.
             */
            private String cachedString;

            void setChars(char[] chars) {
                this.chars = chars;
                this.cachedString = null;
            }

            @Override
            public char charAt(int index) {
                return chars[index];
            }

            @Override
            public int length() {
                // Reports the full array length, not the written range; the range is bounded by
                // the start and end passed to append.
                return chars.length;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Copies the requested range into a new String of end - start chars.
                return new String(chars, start, end - start);
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = new String(chars);
                }
                return cachedString;
            }
        }
    }
}
