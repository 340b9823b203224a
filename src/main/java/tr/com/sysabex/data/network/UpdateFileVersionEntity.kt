/*
 * Pairs an optional keep flag with an optional name, and both default to null.
 */
package tr.com.sysabex.data.network

data class UpdateFileVersionEntity(
        val keep: Boolean? = null,
        val name: String? = null)
