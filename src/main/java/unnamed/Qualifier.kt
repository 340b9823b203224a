/*
 * qualifier and named both wrap a name in StringQualifier, which compares by value and prints as
 * the bare name.
 */
package unnamed

interface Qualifier {
    val value: String
}

data class StringQualifier(override val value: String) : Qualifier {
    override fun toString() = value
}

fun qualifier(name: String): Qualifier = StringQualifier(name)

fun named(name: String): StringQualifier = StringQualifier(name)
