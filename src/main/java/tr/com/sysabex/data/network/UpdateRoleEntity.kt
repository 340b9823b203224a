package tr.com.sysabex.data.network

/**
 * Body of the member role change: the new role.
 */
class UpdateRoleEntity(private val role: String)
