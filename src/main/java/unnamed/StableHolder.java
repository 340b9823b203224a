/*
 * Immutable holder of one value, possibly null; equality, hash code and string form are all
 * derived from that value.
 */
package unnamed;

public final class StableHolder {

	private final Object value;

	public StableHolder(Object value) {
		super();
		this.value = value;
	}

	public final Object getValue() {
		return value;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StableHolder)) {
			return false;
		} else if (!KotlinChecks.areEqual(this.value, ((StableHolder) other).value)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		Object e = this.value;
		// A null value hashes to 0.
		return e == null ? 0 : e.hashCode();
	}

	@Override
	public String toString() {
		return "StableHolder(value=" + this.value + ')';
	}

}
