/*
 * Creates Android Handlers, preferring asynchronous ones whose messages are not held back by sync
 * barriers, and exposes a wrapped main-looper handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandlers {

    @JvmField
    val main: MainThreadHandler? = runCatching { HandlerWrapper(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = when {
        async -> when {
            // On API 28 and up, the createAsync factory is called through reflection.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            else -> {
                val constructor: Constructor<Handler> = try {
                    // On older versions, a hidden constructor that takes an async flag is used; if
                    // it is absent, a plain synchronous Handler is returned.
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }

                constructor.newInstance(looper, null, true)
            }
        }
        else -> Handler(looper)
    }

    @JvmStatic
    fun wrapHandler(handler: Handler, threadTag: String?): MainThreadHandler {
        return HandlerWrapper(handler, threadTag)
    }
}
