package unnamed

/** Compares two uuids as the server gives them, whose letters may differ in case. */
object UuidMatcher {
    @JvmStatic
    fun matches(first: String?, second: String?): Boolean = first != null && first.equals(second, ignoreCase = true)
}
