/*
 * An unchecked exception that carries the subjectId it concerns, with an empty companion object.
 */
package tr.com.sysabex.ui.settings.roles.manage

class DeleteRoleSubjectException(val subjectId: Int) : RuntimeException() {
    companion object
}
