/*
 * Walks each definition in six of the app's Koin modules and resolves it from the root scope of
 * the global Koin context. It asserts that the result is an instance of the definition's primary
 * type, and uses the definition's qualifier for the lookup. The stub server's URL is set first.
 */
package unnamed

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiModulesTest {

    /** Every definition of the app's modules resolves from the started Application's container. */
    @Test
    fun startedApplicationResolvesEachModulesDefinitions() {
        UriProvider.baseUrl = server.url
        val root = GlobalKoinContext.INSTANCE.get().scopeRegistry.rootScope
        for (module in listOf(AppProviders.getAppModule(), SchedulerModule.module, ApiModule.module, ServiceModule.getServiceModule(), DatabaseModule.getModule(), NetworkModulesKt.getModule())) {
            for (factory in module.mappings.values) {
                val bean = factory.beanDefinition
                assertTrue(bean.toString(), bean.primaryType.isInstance(root.get(bean.primaryType, bean.qualifier)))
            }
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
