/*
 * Wraps RoleApi's role and role-subject calls. Each flow method builds its URL from ApiEndpoints,
 * formatting a uuid into the template where needed, fetches auth headers and calls the API only
 * when collected. Every collection repeats the request. Read calls emit the API result as
 * returned, while write calls check isSuccessful, throw HttpException on failure and emit Unit
 * otherwise. deleteRoleSubject is a suspend function instead, so it runs at once and returns the
 * response.
 */
package unnamed

import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import tr.com.sysabex.data.network.CreateNewRoleEntity
import tr.com.sysabex.data.network.RoleSubjectEntity

class RoleSubjectRepository(private val rolesApi: RoleApi, private val headerHelper: AuthHeaders) {

     /**
      * Headers are fetched inside the flow builder, so they are read fresh on each collection, and
      * their errors reach the collector.
      */
     fun getRoleSubjects(roleUuid: String) = flow {
        val url = String.format(ApiEndpoints.instance.roleSubjectsUrl(), roleUuid)
        val headers = headerHelper.getAuthHeaders()
        // The result is emitted without any success check, so error handling is left to the caller
        // and the API type.
        emit(rolesApi.getRoleSubjects(url, headers))
    }

     fun getRoles() = flow {
        val url = ApiEndpoints.instance.permissionsUrl()
        val headers = headerHelper.getAuthHeaders()
        emit(rolesApi.getRolePermissions(url, headers))
    }

     fun createRole(entity: CreateNewRoleEntity) = flow {
        val url = ApiEndpoints.instance.rolesUrl()
        val headers = headerHelper.getAuthHeaders()
        val response = rolesApi.createRole(url, headers, entity)
        // The exception surfaces in the collector's catch, and Unit is emitted only after a
        // successful response.
        if (!response.isSuccessful) throw HttpException(response)
        emit(Unit)
    }

     fun getAllRoles() = flow {
        val url = ApiEndpoints.instance.rolesUrl()
        val headers = headerHelper.getAuthHeaders()
        emit(rolesApi.getRoles(url, headers))
    }

     fun updateRole(uuid: String, entity: CreateNewRoleEntity) = flow {
        val url = String.format(ApiEndpoints.instance.roleUrl(), uuid)
        val headers = headerHelper.getAuthHeaders()
        val response = rolesApi.updateRole(url, headers, entity)
        if (!response.isSuccessful) throw HttpException(response)
        emit(Unit)
    }

     fun deleteRole(roleUuid: String) = flow {
        val url = String.format(ApiEndpoints.instance.roleUrl(), roleUuid)
        val headers = headerHelper.getAuthHeaders()
        val response = rolesApi.deleteRole(url, headers)
        if (!response.isSuccessful) throw HttpException(response)
        emit(Unit)
    }

     fun addRoleSubject(roleUuid: String, roleSubject: RoleSubjectEntity) = flow {
        // This uses the same template as getRoleSubjects, so listing and adding target one URL
        // through different API methods.
        val url = String.format(ApiEndpoints.instance.roleSubjectsUrl(), roleUuid)
        val headers = headerHelper.getAuthHeaders()
        val response = rolesApi.addRoleSubject(url, headers, roleSubject)
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            throw HttpException(response)
        }
    }

    suspend fun deleteRoleSubject(roleUuid: String, name: String, type: String): Response<*> {
        val url = String.format(ApiEndpoints.instance.roleSubjectsUrl(), roleUuid)
        val headers = headerHelper.getAuthHeaders()
        val response = rolesApi.deleteRoleSubject(url, headers, name, type)
        // A failed response is thrown, so the returned response is always a successful one that
        // callers can read.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }
}
