/*
 * Immutable pair of long start and end values, built through a mutable Builder whose fields start
 * at zero. The constructor is package-private, so outside code goes through builder().
 */
package unnamed;

public final class Bounds {

  /**
   * Shared instance with start and end both zero.
   */
  private static final Bounds EMPTY = builder().build();

  public static Builder builder() {
    return new Builder();
  }

  private final long start;
  private final long end;

  Bounds(long start, long end) {
    this.start = start;
    this.end = end;
  }

  public long getStart() {
    return start;
  }

  public long getEnd() {
    return end;
  }

  public static final class Builder {

    private long start;
    private long end;

    Builder() {
      this.start = 0;
      this.end = 0;
    }

    public Bounds build() {
      return new Bounds(start, end);
    }

    public Builder setStart(long start) {
      this.start = start;
      return this;
    }

    public Builder setEnd(long end) {
      this.end = end;
      return this;
    }
  }
}
