/*
 * Immutable value carrying the wait in milliseconds before the next request may be sent. equals
 * accepts any RetryDelayResponse with the same wait, and hashCode folds the long into an int.
 */
package unnamed;

final class WaitTimeResponse extends RetryDelayResponse {
  private final long nextRequestWaitMillis;

  WaitTimeResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetryDelayResponse) {
      RetryDelayResponse that = (RetryDelayResponse) o;
      // Compares through the getter, so other RetryDelayResponse implementations with the same
      // wait are equal to this one.
      return this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    long value = nextRequestWaitMillis;
    // XORs the high and low 32 bits, as Long.hashCode does, into the seed; for 5000 ms the result
    // is 1000003 ^ 5000, because the high half is zero.
    h ^= (int) ((value >>> 32) ^ value);
    return h;
  }

  @Override
  public String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }
}
