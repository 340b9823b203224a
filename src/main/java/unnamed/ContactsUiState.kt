/*
 * Contacts screen state, either a success holding optional lists or a loading or error state that
 * may carry an earlier success.
 */
package unnamed

sealed interface ContactsUiState {
    data class Success(
        val permissions: List<Any>?,
        val suggestedContacts: List<Any>? = null,
        val selectedContacts: List<Any>? = null
    ) : ContactsUiState

    data class Loading(
        val success: Success? = null
    ) : ContactsUiState

    data class Error(
        val throwable: Throwable,
        val success: Success? = null
    ) : ContactsUiState

    /**
     * Gives null for a loading or error state that carries no success.
     */
    fun toSuccess(): Success? = when (this) {
        is Success -> this
        is Loading -> success
        is Error -> success
    }
}
