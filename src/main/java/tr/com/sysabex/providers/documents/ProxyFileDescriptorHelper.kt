package tr.com.sysabex.providers.documents

object ProxyFileDescriptorHelper {

    /** Serves the reads of a proxy file descriptor: its size, a read at an offset, its release. */
    abstract class ReadCallback {
        abstract fun getSize(): Long

        abstract fun onRead(offset: Long, size: Int, data: ByteArray?): Int

        abstract fun onRelease()
    }
}
