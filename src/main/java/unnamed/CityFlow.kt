/*
 * Adapts a flow of city entity lists into a flow of CityItemVo lists, converting each element with
 * TypeMapper and emitting one mapped list per source list.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.CityEntity
import tr.com.sysabex.data.ui.CityItemVo

class CityFlow(private val source: Flow<List<CityEntity>>) : Flow<List<CityItemVo>> {
    override suspend fun collect(collector: FlowCollector<List<CityItemVo>>) {
        source.collect {
            collector.emit(it.map { TypeMapper.convertTo(it,CityItemVo::class.java) })
        }
    }
}
