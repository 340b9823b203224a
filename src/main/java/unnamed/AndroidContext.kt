package unnamed

import android.app.Application
import android.content.Context

/** The Context and Application that the container's start declared. */
object AndroidContext {
    @JvmStatic
    fun androidContext(scope: Scope2): Context = scope.get(Context::class) as Context

    @JvmStatic
    fun androidApplication(scope: Scope2): Application = scope.get(Application::class) as Application
}
