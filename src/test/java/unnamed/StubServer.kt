package unnamed

import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket

/** The stub server (stubs/server/server.py) as a python3 process on a free port of 127.0.0.1. */
class StubServer private constructor(private val process: Process, val port: Int) {

    val url get() = "http://127.0.0.1:$port"

    fun stop() = process.destroy()

    companion object {
        fun start(): StubServer {
            val port = ServerSocket(0).use { it.localPort }
            val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port", "--quiet")
                .redirectErrorStream(true).redirectOutput(File("target/stub-server-$port.log")).start()
            repeat(100) {
                try {
                    Socket("127.0.0.1", port).close()
                    return StubServer(process, port)
                } catch (e: IOException) {
                    Thread.sleep(100)
                }
            }
            process.destroy()
            throw IllegalStateException("the stub server did not start")
        }
    }
}
