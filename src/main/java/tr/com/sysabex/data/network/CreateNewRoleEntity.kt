/*
 * Carries a new role's name with optional permission and subject lists, compared by value over all
 * three fields.
 */
package tr.com.sysabex.data.network

class CreateNewRoleEntity(
    private val name: String,
    private val permissions: List<CreateNewRolePermissionEntity>? = null,
    private val subjects: List<CreateNewRoleSubjectEntity>? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateNewRoleEntity) return false
        if (name != other.name) return false
        if (permissions != other.permissions) return false
        if (subjects != other.subjects) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null list contributes 0, consistent with equals, where two nulls match but a null
        // never equals an empty list.
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + (subjects?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateNewRoleEntity(name=$name, permissions=$permissions, subjects=$subjects)"
    }
}
