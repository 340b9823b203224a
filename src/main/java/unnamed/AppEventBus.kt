package unnamed

import org.greenrobot.eventbus.EventBus

/** The app's event bus: the process-wide default EventBus. */
object AppEventBus {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
