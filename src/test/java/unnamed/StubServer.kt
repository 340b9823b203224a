package unnamed

import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import org.junit.rules.ExternalResource

/** The stub server (stubs/server/server.py) as a python3 process on a free port of 127.0.0.1, for a test class. */
class StubServer : ExternalResource() {

    private lateinit var process: Process
    private var port = 0

    val url get() = "http://127.0.0.1:$port"

    override fun before() {
        // Under Robolectric, Firebase sessions' client sends to its service through a null binder and fails on its own
        // threads; with no default handler Crashlytics' handler ends the test JVM on that (System.exit)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (!t.name.startsWith("Firebase Background")) e.printStackTrace() }
        port = ServerSocket(0).use { it.localPort }
        process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port", "--quiet")
            .redirectErrorStream(true).redirectOutput(File("target/stub-server-$port.log")).start()
        repeat(100) {
            try {
                Socket("127.0.0.1", port).close()
                return
            } catch (e: IOException) {
                Thread.sleep(100)
            }
        }
        process.destroy()
        throw IllegalStateException("the stub server did not start")
    }

    override fun after() {
        process.destroy()
    }
}
