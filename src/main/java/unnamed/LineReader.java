package unnamed;

import java.nio.charset.StandardCharsets;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {

  private final Charset charset;
  private final InputStream stream;

  private byte[] buffer;

  private int position;
  private int limit;

  public LineReader(InputStream in, Charset charset) {
    this(in, 8192, charset);
  }

  static Charset getCharset(LineReader lineReader) {
    return lineReader.charset;
  }

  /**
   * A null stream or charset throws NullPointerException; only StandardCharsets.US_ASCII is
   * accepted.
   */
  public LineReader(InputStream stream, int capacity, Charset charset) {
    if (stream == null || charset == null) {
      throw null;
    }
    if (capacity < 0) {
      throw new IllegalArgumentException("capacity <= 0");
    }
    if (!(charset.equals(StandardCharsets.US_ASCII))) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.stream = stream;
    this.charset = charset;
    this.buffer = new byte[capacity];
  }

  /**
   * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
   * this end of line marker is not included in the result.
   *
   * @return the next line from the input.
   * @throws IOException for underlying {@code InputStream} errors.
   * @throws EOFException for the end of source stream.
   */
  public String readLine() throws IOException {
    // Locks on the stream so readLine and close never interleave; a null buffer marks the reader
    // as closed.
    synchronized (stream) {
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }

      // Read more data if we are at the end of the buffered data.
      // Though it's an error to read after an exception, we will let {@code fillBuffer()}
      // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
      if (position >= limit) {
        fillBuffer();
      }

      // Try to find LF in the buffered data and return the line if successful.
      for (int i = position; i != limit; ++i) {
        if (buffer[i] == '\n') {
          // The i != position check keeps the CR lookup inside the current line's bytes.
          int lineEnd = (i != position && buffer[i - 1] == '\r') ? i - 1 : i;
          String res = new String(buffer, position, lineEnd - position, charset.name());
          position = i + 1;
          return res;
        }
      }

      // Let's anticipate up to 80 characters on top of those already read.
      ByteArrayOutputStream out
          = new ByteArrayOutputStream(limit - position + 80) {
        // A trailing CR is the first half of a CRLF, possibly split across reads, and is dropped.
        @Override
        public String toString() {
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          try {
            return new String(buf, 0, length, getCharset(LineReader.this).name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // Since we control the charset this will never happen.
          }
        }
      };

      // Each pass moves the unread tail into out before refilling; e.g. 20 leftover bytes fit the
      // initial 100-byte capacity.
      while (true) {
        out.write(buffer, position, limit - position);
        // Mark unterminated line in case fillBuffer throws EOFException or IOException.
        limit = -1;
        // On end of input the partial line collected so far is discarded and EOFException
        // propagates, so a last line without LF is never returned.
        fillBuffer();

        // Try to find LF in the buffered data and return the line if successful.
        for (int i = position; i != limit; ++i) {
          if (buffer[i] == '\n') {
            if (i != position) {
              out.write(buffer, position, i - position);
            }
            position = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  /**
   * Reads new input data into the buffer. Call only with pos == end or end == -1,
   * depending on the desired outcome if the function throws.
   */
  private void fillBuffer() throws IOException {
    // read may return fewer bytes than the buffer holds; only the first limit bytes are valid.
    int result = stream.read(buffer, 0, buffer.length);
    if (result == -1) {
      throw new EOFException();
    }
    position = 0;
    limit = result;
  }

  /**
   * Closing twice has no further effect; only the first call closes the stream.
   */
  @Override
  public void close() throws IOException {
    synchronized (stream) {
      if (buffer != null) {
        buffer = null;
        stream.close();
      }
    }
  }
}
