package unnamed

/**
 * The int system property [name], or [defaultValue] when it is not set; a value that is not a
 * number or lies outside [minValue]..[maxValue] fails.
 */
internal fun intSystemProperty(name: String, defaultValue: Int, minValue: Int, maxValue: Int): Int {
    val value = System.getProperty(name) ?: return defaultValue
    val parsed = value.toIntOrNull() ?: error("System property '$name' has unrecognized value '$value'")
    check(parsed in minValue..maxValue) {
        "System property '$name' should be in range $minValue..$maxValue, but is '$parsed'"
    }
    return parsed
}
