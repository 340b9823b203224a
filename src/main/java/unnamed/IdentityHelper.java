package unnamed;

abstract class IdentityHelper {
  /**
   * Returns its argument unchanged, null included.
   */
  static  Object identity(Object a) {
		return a;
	}

}
