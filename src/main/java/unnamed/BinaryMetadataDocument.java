/*
 * Opens the document's property streams without parsing its body and flattens the two property
 * sets into one ordered string map. Missing sets, null values and empty strings add nothing, so a
 * file without properties gives an empty map.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.HPSFPropertiesOnlyDocument;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.NPOIFSFileSystem;

/**
 * The metadata of a binary (OLE2) Office document, read from its property sets: its custom
 * properties (where the classification is kept) and its keywords, as OfficeDocumentMetadata reads
 * them from XML ones.
 */
public final class BinaryMetadataDocument extends HPSFPropertiesOnlyDocument implements MetadataDocument {
    /**
     * The stream is handed to NPOIFSFileSystem, which throws IOException when the bytes are not an
     * OLE2 container.
     */
    public BinaryMetadataDocument(InputStream inputStream) throws IOException {
        super(new NPOIFSFileSystem(inputStream));
    }

    @Override
    public Map<String, String> getMetadata() {
        // Insertion order is kept, so custom properties come first, in their set's order, and
        // Keywords comes last.
        Map<String, String> map = new LinkedHashMap<>();
        DocumentSummaryInformation documentInfo = getDocumentSummaryInformation();
        // A document with no summary information stream has no custom properties, so this step is
        // skipped.
        CustomProperties customProperties = documentInfo != null ? documentInfo.getCustomProperties() : null;
        if (customProperties != null) {
            for (Map.Entry<?, ?> entry : customProperties.entrySet()) {
                Object value = entry.getValue();
                if (value != null && value.toString().length() != 0) {
                    map.put(String.valueOf(entry.getKey()), value.toString());
                }
            }
        }
        SummaryInformation summaryInfo = getSummaryInformation();
        String keywords = summaryInfo != null ? summaryInfo.getKeywords() : null;
        if (keywords != null && keywords.length() != 0) {
            // A custom property named "Keywords" is replaced here: with custom "Keywords"="a" and
            // summary keywords "b", the map ends with "Keywords"="b".
            map.put("Keywords", keywords);
        }
        return map;
    }
}
