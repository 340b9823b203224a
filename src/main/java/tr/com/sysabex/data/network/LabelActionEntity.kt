/*
 * Requests adding or removing one label, turning the add flag into an action string.
 */
package tr.com.sysabex.data.network

class LabelActionEntity(
    private val labelUuid: String,
    add: Boolean
) {

    private companion object {

        @Deprecated(message = "Enum is used now, this will be removed in further releases.")
        const val ACTION_ADD = "ADD"

        @Deprecated(message = "Enum is used now, this will be removed in further releases.")
        const val ACTION_REMOVE = "REMOVE"
    }

    /**
     * true gives "ADD", false gives "REMOVE".
     */
    private val action = if (add) ACTION_ADD else ACTION_REMOVE
}
