/*
 * Subject with a required identifier and type and optional email and name.
 */
package tr.com.sysabex.data.network

data class RoleSubjectEntity(
    val email: String? = null,
    val identifier: String,
    val name: String? = null,
    val type: String
)
