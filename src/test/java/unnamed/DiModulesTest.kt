package unnamed

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiModulesTest {

    /** Every definition of the app's modules resolves from the started Application's container. */
    @Test
    fun startedApplicationResolvesEachModulesDefinitions() {
        val root = GlobalKoinContext.INSTANCE.get().scopeRegistry.rootScope
        for (module in listOf(DatabaseModule.getModule())) {
            for (factory in module.mappings.values) {
                val bean = factory.beanDefinition
                assertTrue(bean.toString(), bean.primaryType.isInstance(root.get(bean.primaryType, bean.qualifier)))
            }
        }
    }
}
