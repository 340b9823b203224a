/*
 * Function object that takes an AccountVo; invoke forwards to accept, whose body is empty.
 */
package unnamed

import kotlin.jvm.functions.Function1
import tr.com.sysabex.data.ui.AccountVo

private object AccountConsumer : Function1<AccountVo, Unit> {
    override fun invoke(it: AccountVo) = accept(it)
    fun accept(vo: AccountVo) {
    }
}
