/*
 * Immutable value holding a PendingIntent and a no-op flag, returned through the base type's
 * accessors a() and b(). equals accepts any instance of the base type and compares through those
 * accessors. hashCode mixes both fields with the 1000003 multiplier, so equal values hash alike.
 */
package unnamed;

import android.app.PendingIntent;

final class ReviewInfoValue extends kD0 {

  private final PendingIntent pendingIntent;
  private final boolean isNoOp;

  ReviewInfoValue(PendingIntent pendingIntent, boolean isNoOp) {
    // Rejecting null here lets equals, hashCode and toString dereference the intent without
    // checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    }
    this.pendingIntent = pendingIntent;
    this.isNoOp = isNoOp;
  }

  @Override
  final PendingIntent a() {
    return pendingIntent;
  }

  @Override
  final boolean b() {
    return isNoOp;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof kD0) {
      kD0 that = (kD0) o;
      // Comparing through that.a() and that.b() rather than fields lets other implementations of
      // the base type compare equal.
      return this.pendingIntent.equals(that.a())
          && this.isNoOp == that.b();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= pendingIntent.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= isNoOp ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "ReviewInfo{"
        + "pendingIntent=" + pendingIntent.toString() + ", "
        + "isNoOp=" + isNoOp
        + "}";
  }
}
