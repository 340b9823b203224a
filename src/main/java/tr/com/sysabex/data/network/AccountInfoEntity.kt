package tr.com.sysabex.data.network

/**
 * Answer of the account calls: the signed-in user, the company account above it and what the
 * user may do there.
 */
class AccountInfoEntity(
    val uuid: String?,
    val name: String?,
    val surname: String?,
    val email: String?,
    val phoneNumber: String?,
    val externalId: String?,
    val profilePhoto: String?,
    val url: String?,
    val parentAccountAdmin: Boolean?,
    val clientOperations: List<String>?,
    val isCrmContact: Boolean,
    val parentAccountInfo: ParentAccountInfoEntity?,
    val userPlatform: String? = null
)
