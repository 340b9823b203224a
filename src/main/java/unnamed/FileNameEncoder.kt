package unnamed

import java.text.Normalizer

/**
 * A file name as the server stores it: in Unicode composed form (NFC), so a name typed with
 * combining marks matches the same name typed with precomposed letters.
 */
class FileNameEncoder private constructor(private val name: String) {

    fun encode(): String = Normalizer.normalize(name, Normalizer.Form.NFC)

    companion object {
        fun from(name: String): FileNameEncoder = FileNameEncoder(name)
    }
}
