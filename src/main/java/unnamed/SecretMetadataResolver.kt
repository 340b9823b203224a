package unnamed

import android.net.Uri
import tr.com.sysabex.data.UserSessionStorage
import java.io.IOException

class SecretMetadataResolver(
    private val filesStorage: TempFileManager,
    private val pdfMetadataReader: PdfTextExtractor,
    private val userSessionStorage: UserSessionStorage
) {

    /**
     * For example, tags ["CONFIDENTIAL"] and a document keyword "confidential" return
     * "confidential"; no match, a disabled checker or an empty tag list returns null.
     */
    fun getSecretMetadataValue(path: String): String? {
        if (userSessionStorage.isDocumentMetadataCheckerEnabled
            && userSessionStorage.restrictedDocumentTags.isNotEmpty()
        ) {
            val parsedUri = Uri.parse(path)
            val type: String? = filesStorage.getMimeType(parsedUri)
            val metadata: Map<String, String> = if (FileUtils.instance.isPdf(type)) {
                try {
                    // UriInputSource'u parsedUri ile oluşturuyoruz (parsedUri kullanıyoruz)
                    val text = pdfMetadataReader.extractText(UriInputSource(parsedUri))
                    // The first restricted tag found anywhere in the extracted PDF text becomes
                    // the one value, so it matches that tag below.
                    val foundTag = userSessionStorage.restrictedDocumentTags.firstOrNull { tag ->
                        text.contains(tag, ignoreCase = true)
                    }
                    // The key is named "Keywords" so the PDF case goes through the same value
                    // match at the end as the other formats.
                    if (foundTag != null) mapOf("Keywords" to foundTag) else emptyMap()
                } catch (e: IOException) {
                    // Only IOException is caught here; it yields an empty map and therefore a null
                    // result.
                    Logger.log(e)
                    emptyMap()
                }
            } else {
                val metadataDocument: MetadataDocument? =
                    if (type == null || type.startsWith("application/")) {
                        var xmlDoc: MetadataDocument? = null
                        try {
                            // A null stream leaves xmlDoc null, which sends control to the binary
                            // fallback.
                            filesStorage.openInputStream(parsedUri)?.use { inputStream ->
                                // OfficeDocumentMetadata(InputStream) constructor'unu kullanıyoruz
                                xmlDoc = OfficeDocumentMetadata(inputStream)
                            }
                        } catch (e: Exception) {
                            Logger.logWithMessage(e, "XmlMetadataDocument: ")
                        }
                        // The binary parser runs only when the XML attempt produced nothing, and
                        // it opens a new stream because the first one was consumed and closed.
                        xmlDoc ?: try {
                            filesStorage.openInputStream(parsedUri)?.use { inputStream ->
                                BinaryMetadataDocument(inputStream)
                            }
                        } catch (e: Exception) {
                            Logger.logWithMessage(e, "BinaryPOIMetadataDocument: ")
                            null
                        }
                    } else {
                        null
                    }
                metadataDocument?.getMetadata() ?: emptyMap()
            }

            AppLogger.instance.logSync("getSecretMetadataValue content=$type metadata=$metadata")
            // Non-PDF values must equal a tag, ignoring case; a value that merely contains a tag
            // does not match.
            return metadata.values.firstOrNull { value ->
                userSessionStorage.restrictedDocumentTags.any { tag ->
                    tag.equals(value, ignoreCase = true)
                }
            }
        }
        return null
    }


    companion object {
        init {     // poi için gerekli
            System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
            System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
            System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")
        }
    }
}
