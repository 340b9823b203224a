/*
 * Wraps a flow of admin user entity lists and re-emits each list with every element converted to
 * AdminUserItemVo by TypeMapper, one output list per source emission.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.AdminUserEntity
import tr.com.sysabex.data.ui.AdminUserItemVo

class AdminUserFlow(private val source: Flow<List<AdminUserEntity>>)  :
    Flow<List<AdminUserItemVo>> {
    override suspend fun collect(collector: FlowCollector<List<AdminUserItemVo>>) {
        source.collect {
            collector.emit(it.map { TypeMapper.convertTo(it,AdminUserItemVo::class.java) } )
        }
    }
}
