/*
 * Maps each emitted list of RoleSubjectEntity, element by element, into RoleSubjectItemVo through
 * TypeMapper. It then forwards the new list, in the same order, to the wrapped downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.RoleSubjectEntity
import tr.com.sysabex.data.ui.RoleSubjectItemVo

internal class RoleSubjectEntityCollector(
	private val downstream: FlowCollector<List<RoleSubjectItemVo>>
) : FlowCollector<List<RoleSubjectEntity>> {

	override suspend fun emit(value: List<RoleSubjectEntity>) {
		val mapped = value.map { entity ->
			TypeMapper.convertTo(entity, RoleSubjectItemVo::class.java)
		}
		downstream.emit(mapped)
	}
}
