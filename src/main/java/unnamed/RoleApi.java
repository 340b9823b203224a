/*
 * Retrofit interface for role management, written in the Java form of Kotlin suspend functions.
 * Each method takes a trailing Continuation and returns Object. Every call takes its full endpoint
 * through @Url and its headers through @HeaderMap, so callers build the address and authentication
 * themselves. The three reads decode lists of role, subject and permission entities. Each write
 * returns the raw Response<ResponseBody>, so the caller checks the status code.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tr.com.sysabex.data.network.CreateNewRoleEntity;
import tr.com.sysabex.data.network.RoleEntity;
import tr.com.sysabex.data.network.RolePermissionEntity;
import tr.com.sysabex.data.network.RoleSubjectEntity;
import kotlin.coroutines.Continuation;

public interface RoleApi {

	@GET
	public Object getRoles(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super List<RoleEntity>> continuation);

	@GET
	public Object getRoleSubjects(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super List<RoleSubjectEntity>> continuation);

	@GET
	public Object getRolePermissions(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super List<RolePermissionEntity>> continuation);

	@PUT
	public Object updateRole(@Url String url, @HeaderMap Map<String, String> headers, @Body CreateNewRoleEntity body, Continuation<? super Response<ResponseBody>> continuation);

	@POST
	public Object createRole(@Url String url, @HeaderMap Map<String, String> headers, @Body CreateNewRoleEntity body, Continuation<? super Response<ResponseBody>> continuation);

	@DELETE
	public Object deleteRole(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super Response<ResponseBody>> continuation);

	@POST
	public Object addRoleSubject(@Url String url, @HeaderMap Map<String, String> headers, @Body RoleSubjectEntity body, Continuation<? super Response<ResponseBody>> continuation);

	/**
	 * The subject is named by the query parameters subjectType and subjectUuid appended to the
	 * given URL, not by a request body.
	 */
	@DELETE
	public Object deleteRoleSubject(@Url String url, @HeaderMap Map<String, String> headers, @Query("subjectType") String subjectType, @Query("subjectUuid") String subjectUuid, Continuation<? super Response<ResponseBody>> continuation);
}
