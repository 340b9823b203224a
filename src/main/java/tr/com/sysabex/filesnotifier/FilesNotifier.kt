/*
 * A Socket.IO client that keeps one optional file room and any number of task rooms joined on a
 * per-company namespace, and passes file and task events to listeners on the main thread.
 * setFileChangeListener, or watch, builds the socket through connect once the session holds
 * notifier parameters, and registers for network callbacks. onConnect re-sends every stored room,
 * so rooms set before the socket exists still get joined. Token errors refresh the token through
 * rememberMe and then either emit updateToken or rebuild the socket, with at most two tries per
 * 15-second window. The main-thread handler carries listener calls, toasts and delayed retries,
 * and disconnect clears it.
 */
package tr.com.sysabex.filesnotifier

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.Keep
import com.google.gson.Gson
import java.net.URI
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.TaskStatusEntity
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.data.ui.SocketErrorEvent
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.AuthRepository
import unnamed.DebugFlags
import unnamed.ErrorHandler2
import unnamed.FileChangeListener
import unnamed.NetworkStateObserver
import unnamed.TaskStatusChangeListener
import io.socket.client.Manager
import io.socket.client.SocketOptionBuilder
import io.socket.client.Socket

private const val ROOM_TYPE_TASK = "TASK"

class FilesNotifier(
    private val context: Context,
    private val userSessionStorage: UserSessionStorage,
    private val gson: Gson,
    private val connectivityManager: NetworkStateObserver,
    private val authenticationModel: AuthRepository,
    private val errorHandler : ErrorHandler2

) : NetworkStateObserver.NetworkListener {

    private var fileChangeListener: FileChangeListener? = null
    private var taskStatusListener: TaskStatusChangeListener? = null
    private lateinit var socket: Socket
    private lateinit var socketManager: Manager
    private var fileRoom: FileRoom? = null
    private var invalidTokenRetryLimit: Int = 0
    private var retryDelayMax: Int = 0
    /**
     * A copy-on-write list lets onConnect iterate the rooms while observeTask or removeTaskRoom
     * change them, without a ConcurrentModificationException.
     */
    private val taskRooms: MutableList<TaskRoom> = CopyOnWriteArrayList()
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Long.MIN_VALUE marks "no failure recorded yet", which the `< 0` checks test for.
     */
    private var lastTimeReceivedInvalidToken: Long = Long.MIN_VALUE
    private var lastTimeReceivedServerSessionNotFound: Long = Long.MIN_VALUE

    private fun onConnect(args: Array<Any>?) {
        // A successful connect resets the authentication-error retry count and its 15-second
        // window.
        retryDelayMax = 0
        lastTimeReceivedServerSessionNotFound = Long.MIN_VALUE
        val params = args?.joinToString(" ")
        AppLogger.instance.logFilesNotifier("onConnect socket.connected=${socket.connected()} $params")
        showDebugToast("FilesNotifier: onConnect socket.connected=${socket.connected()} $params")
        // Rooms live only in these fields and are emitted again on every connect, including
        // reconnects.
        fileRoom?.let { joinRoom(it.toJsonObject(gson)) }
        taskRooms.forEach { joinRoom(it.toJsonObject(gson)) }
    }

    private fun onConnectError(args: Array<Any>) {
        val params = args.joinToString(" ")
        showDebugToast("FilesNotifier: $params")
        // first() throws if the event carries no arguments.
        val serviceResponse = args.first()
        if (serviceResponse is Exception) {
            AppLogger.instance.logFilesNotifier(
                "onConnectionError socket.connected=${socket.connected()} ${serviceResponse.message} " +
                        "\n ${serviceResponse.cause?.message}"
            )
        } else {
            AppLogger.instance.logFilesNotifier("onConnectionError socket.connected=${socket.connected()} $params")
            // A payload that is not an Exception is taken to be SocketErrorEvent JSON.
            val errorEvent = gson.fromJson(serviceResponse.toString(), SocketErrorEvent::class.java)
            if (errorEvent.message.contains("Authentication error!")) {
                // The window starts at the first authentication error since the last connect or
                // setFileChangeListener.
                if (lastTimeReceivedServerSessionNotFound < 0) {
                    lastTimeReceivedServerSessionNotFound = System.currentTimeMillis()
                }

                val now = System.currentTimeMillis()
                val diff = now - lastTimeReceivedServerSessionNotFound

                // Refresh the token and reconnect at most twice within 15 seconds of the first failure
                if (diff < 15_000L && retryDelayMax < 2) {
                    // The first retry runs at once (delay 0) and the second after 5000 ms. A third
                    // error is refused because retryDelayMax is 2, and so is any error 15 s or
                    // more after the first.
                    val delay = 5000L * retryDelayMax
                    retryDelayMax++
                    AppLogger.instance.logFilesNotifier("onConnectionError Authentication error updateUserToken and retry (attempt=${retryDelayMax})")
                    // reconnect rebuilds the socket, so the refreshed token goes into the new auth
                    // map.
                    handler.postDelayed({ updateUserToken { reconnect() } }, delay)
                    AppLogger.instance.logFilesNotifier("onConnectionError Authentication error handled")
                } else {
                    AppLogger.instance.logFilesNotifier("onConnectionError Authentication error max retry limit(2) exceeded")
                    showDebugToast("FilesNotifier: Authentication error max retry limit(2) exceeded")
                }
            }

        }

    }

    private fun onDisconnect(args: Array<Any>) {
        val params = args.joinToString(" ")
        AppLogger.instance.logFilesNotifier("onDisconnect socket.connected=${socket.connected()} $params")
    }

    private fun onError(args: Array<Any>) {
        val params = args.joinToString(" ")
        showDebugToast("FilesNotifier: onError $params")
        AppLogger.instance.logFilesNotifier("onError socket.connected=${socket.connected()} $params")
        val errorEvent = gson.fromJson(args.first().toString(), SocketErrorEvent::class.java)
        when (errorEvent.code) {
            "EXPIRED_TOKEN" -> {
                // An expired token is replaced on the live socket without reconnecting, with no
                // retry limit.
                updateUserToken { token -> socket.emit("updateToken", token) }
            }

            "INVALID_TOKEN" -> {
                if (lastTimeReceivedInvalidToken < 0) {
                    lastTimeReceivedInvalidToken = System.currentTimeMillis()
                }
                val now = System.currentTimeMillis()
                val diff = now - lastTimeReceivedInvalidToken
                // Send a refreshed token at most twice within 15 seconds, then reset the retry state
                if (diff < 15_000L && invalidTokenRetryLimit < 2) {

                    // Trace: errors one and two retry after 0 and 5000 ms. The third falls to the
                    // else branch, which resets the state without retrying, so a fourth error
                    // starts a fresh window at delay 0.
                    val delay = 5000L * invalidTokenRetryLimit
                    invalidTokenRetryLimit++
                    handler.postDelayed({
                        updateUserToken { token ->
                            socket.emit("updateToken", token)
                        }
                    }, delay)

                } else {
                    lastTimeReceivedInvalidToken = Long.MIN_VALUE
                    invalidTokenRetryLimit = 0
                }
            }
        }
    }

    private fun onFileChangedEvent(args: Array<Any>) {

        val fileChangedEventJson = args.joinToString(" ")
        showDebugToast("FilesNotifier: onFileChangedEvent $fileChangedEventJson")
        AppLogger.instance.logFilesNotifier("onFileChangedEvent socket.connected=${socket.connected()} $fileChangedEventJson")
        // The listener is read when the posted block runs, so one removed before then gets
        // nothing.
        val event = gson.fromJson(args.first().toString(), FileChangedEvent::class.java)

        handler.post {
            fileChangeListener?.onFileChanged(event)
        }
    }

    private fun onTaskChangedEvent(args: Array<Any>) {
        val taskChangedEventJson = args.joinToString(" ")
        showDebugToast("FilesNotifier: onTaskChangedEvent $taskChangedEventJson")
        AppLogger.instance.logFilesNotifier("onTaskChangedEvent socket.connected=${socket.connected()} $taskChangedEventJson")
        // As with file events, the event is parsed here and delivered on the main thread.
        val taskChangedEvent = gson.fromJson(args.first().toString(), TaskStatusEntity::class.java)

        handler.post {
            taskStatusListener?.onTaskStatusChanged(taskChangedEvent)
        }
    }

    private fun reconnect() {
        if (::socket.isInitialized) {
            // off() drops every handler, so the old socket's events no longer reach this object
            // once it is replaced.
            socket.off()
            socket.disconnect()
        }

        AppLogger.instance.logFilesNotifier("reconnect")
        connect()
    }

    private fun showDebugToast(text: String) {
        if (DebugFlags.isEnabled) {
            // Toasts are posted to the main looper, so this can be called from socket callback
            // threads.
            handler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        }
    }

    private fun updateUserToken(onDone: (token: String) -> Unit) {
        // doOnSuccess(ResponseCheck) turns a non-2xx response into an error, which goes to
        // errorHandler.
        val tokenObservable = authenticationModel.rememberMe(userSessionStorage.advertisingId)
            .doOnSuccess(ResponseCheck)
        tokenObservable.subscribe({
            // onSuccess
            it.headers()["X-Auth-Token"]?.let { new ->
                userSessionStorage.storeUserToken(new)
                showDebugToast("FilesNotifier: updateUserToken done")
                AppLogger.instance.logFilesNotifier("socket updateUserToken done")
                onDone(new)
            }

        }, { error ->
            errorHandler.handle(error)
        })
    }

    private fun connect() {
        if (!isNotifierConfigured()) return

        val userAgent = URLEncoder.encode(
            AppUtils.INSTANCE.userAgent,
            "UTF-8"
        )
        // This is non-null because of the check above; the other `!!` parameters throw if the
        // server left them out.
        val params = userSessionStorage.eventNotifierParameters!!

        AppLogger.instance.logFilesNotifier("connect $params")

        // Socket options: transports, auth token, reconnection delays, randomization,
        // reconnection attempts, timeout and the User-Agent header
        val options = SocketOptionBuilder.builder()
            .setTransports((params.transports!! as List<String>).toTypedArray())
            .setAuth(Collections.singletonMap("token", userSessionStorage.userToken))
            .setReconnectionDelayMax(
                params.reconnectionDelayMax!!
            )
            .setReconnectionDelay(
                params.reconnectionDelay!!
            )
            .setRandomizationFactor(
                params.randomizationFactor!!
            )
            .setReconnectionAttempts(
                params.reconnectionAttempts!!
            )
            .setTimeout(
                params.timeout!!
            )
            .setExtraHeaders(Collections.singletonMap("User-Agent", listOf(userAgent)))
            .build()
        // The namespace is "/FS-" plus the company UUID, and uri.path passes it to the manager as
        // the socket's namespace.
        val uri = URI("${params.address}/FS-${userSessionStorage.companyUuid}")
        // Each connect creates a fresh Manager, so no reconnection state carries over from the old
        // socket.
        socketManager = Manager(uri, options)
        socket = socketManager.socket(uri.path, options)
        socket.on("connect", ::onConnect)
        socket.on("disconnect", ::onDisconnect)
        socket.on("connect_error", ::onConnectError)
        socket.on("error", ::onError)
        socket.on("fileEvent", ::onFileChangedEvent)
        socket.on("taskEvent", ::onTaskChangedEvent)
        socket.connect()
    }

    private fun isNotifierConfigured() = userSessionStorage.eventNotifierParameters != null

    private fun joinRoom(roomJson: JSONObject) {
        if (!::socket.isInitialized) {
            // With no socket yet, running setFileChangeListener again with the current listener
            // builds one; with no listener set, nothing is built.
            fileChangeListener?.let { setFileChangeListener(it) }
        }
        // Without a socket the room stays stored and is joined on the next connect.
        if (!::socket.isInitialized) return
        AppLogger.instance.logFilesNotifier("joinRoom $roomJson")
        socket.emit("joinRoom", roomJson)
    }

    private fun leaveRoom(roomJson: JSONObject) {
        AppLogger.instance.logFilesNotifier("leaveRoom $roomJson")
        socket.emit("leaveRoom", roomJson)
    }

    fun removeTaskRoom(taskUuid: String) {
        // Only the first matching entry is removed, so a task observed twice keeps one room.
        val taskRoom = taskRooms.find { it.taskUuid == taskUuid } ?: return
        taskRooms.remove(taskRoom)
        leaveRoom(taskRoom.toJsonObject(gson))
    }


    override fun onNetworkAvailable() {
        AppLogger.instance.logFilesNotifier("onConnectionAvailable")
        // Skip while connected or while the manager is already retrying, so that no second
        // connection competes with it.
        if (socket.connected() || socketManager.isReconnecting) {
            return
        }
        reconnect()
    }

    // The socket manager handles a lost connection itself; onNetworkAvailable reconnects after.
    override fun onNetworkLost() {
    }

    fun setFileChangeListener(listener: FileChangeListener) {
        fileChangeListener = listener

        if (!isNotifierConfigured()) return

        // An already-connected socket is kept and only the listener is swapped.
        if (::socket.isInitialized && socket.connected()) {
            return
        }

        // This gives a fresh authentication-error window before the socket is rebuilt.
        retryDelayMax = 0
        lastTimeReceivedServerSessionNotFound = Long.MIN_VALUE
        reconnect()

        // Network callbacks start only once a socket has been built here.
        connectivityManager.attach(this, null)
        connectivityManager.register()
    }

    fun disconnect() {
        if (!::socket.isInitialized) return
        AppLogger.instance.logFilesNotifier("disconnect $fileRoom")
        // taskStatusListener, fileRoom and taskRooms are kept, so a later setFileChangeListener
        // reconnects and rejoins them.
        fileChangeListener = null
        // This drops pending listener posts, toasts and delayed token retries.
        handler.removeCallbacksAndMessages(null)
        connectivityManager.unregister()
        socket.off()
        socket.disconnect()

    }

    fun setFileRoom(identity: FileIdentity?) {
        if (!isNotifierConfigured()) return
        // A null identity leaves the current room and joins none. accountUuid must be non-null.
        val newRoom = identity?.let {
            FileRoom(it.accountUuid!!, it.uuid, identity.roomType)
        }
        // The old room is left before the new one is joined, so at most one file room is joined at
        // a time.
        fileRoom?.let {
            leaveRoom(it.toJsonObject(gson))
            fileRoom = null
        }
        newRoom?.let {
            fileRoom = it
            joinRoom(it.toJsonObject(gson))
        }
    }

    /**
     * The listener is told of the changes in the identity's room: it replaces any earlier listener
     * (connecting first when no socket is up) and the room is joined in place of the last one.
     */
    fun watch(listener: FileChangeListener, identity: FileIdentity?) {
        setFileChangeListener(listener)
        // The listener is set first, so a socket exists, or is attempted, before joinRoom emits.
        setFileRoom(identity)
    }

    /**
     * The listener is told no more. One that another has replaced already changes nothing; the
     * room stays until the next watch replaces it, and the socket stays up for the tasks.
     */
    fun removeListener(listener: FileChangeListener) {
        if (fileChangeListener === listener) fileChangeListener = null
    }

    fun observeTask(accountUuid: String, taskUuid: String, taskStatusChangeListener: TaskStatusChangeListener) {
        if (!isNotifierConfigured()) return
        // One listener serves every task room, and each call replaces it for all of them.
        taskStatusListener = taskStatusChangeListener
        val taskRoom = TaskRoom(accountUuid, taskUuid)
        // The room is stored before joining, so onConnect sends it if the socket is not connected
        // yet.
        taskRooms.add(taskRoom)
        joinRoom(taskRoom.toJsonObject(gson))
    }


    @Keep
    private data class FileRoom(
        val accountUuid: String,
        val objectUuid: String?,
        val roomType: String? = null
    ) {
        /**
         * Gson serializes the field names as the room payload and omits null fields by default, so
         * a null objectUuid or roomType is not sent.
         */
        fun toJsonObject(gson: Gson) = JSONObject(gson.toJson(this))
    }

    @Keep
    private data class TaskRoom(
        val accountUuid: String,
        val taskUuid: String,
        val roomType: String = ROOM_TYPE_TASK
    ) {
        fun toJsonObject(gson: Gson) = JSONObject(gson.toJson(this))
    }
}
