/*
 * Wraps a flow of entity lists so that each list reaches the downstream collector already mapped
 * to view objects by RoleSubjectEntityCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tr.com.sysabex.data.network.RoleSubjectEntity
import tr.com.sysabex.data.ui.RoleSubjectItemVo

internal class MappedRoleSubjectFlow(private val upstream: Flow<List<RoleSubjectEntity>>) : Flow<List<RoleSubjectItemVo>> {

	override suspend fun collect(downstream: FlowCollector<List<RoleSubjectItemVo>>) {
		upstream.collect(RoleSubjectEntityCollector(downstream))
	}
}
