/*
 * Opens an Office Open XML package from a stream with Apache POI and reports a small metadata map.
 * The map holds a custom classification property and the core keywords, each only when present and
 * non-empty. getAllEmbedds always returns a new empty list.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.POIXMLDocument;
import org.apache.poi.util.PackageHelper;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;

public final class OfficeDocumentMetadata extends POIXMLDocument implements MetadataDocument {
    public OfficeDocumentMetadata(InputStream inputStream) throws IOException {
        // The package is opened inside the super call, which runs before the null check on the
        // next line.
        super(PackageHelper.open(inputStream));
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public List getAllEmbedds() {
        return new ArrayList();
    }

    @Override
    public Map getMetadata() {
        // LinkedHashMap keeps insertion order, so the classification entry, when present, comes
        // before Keywords.
        Map map = new LinkedHashMap();
        CTProperty ctProperty = getProperties().getCustomProperties().getProperty("TURKCELLCLASSIFICATION");
        String valueOf = ctProperty != null ? ctProperty.getLpwstr() : null;
        // An empty string is treated like a missing value and is not stored.
        if (valueOf != null && valueOf.length() != 0) {
            map.put("TURKCELLCLASSIFICATION", valueOf);
        }
        String keywords = getProperties().getCoreProperties().getKeywords();
        if (keywords != null && keywords.length() != 0) {
            Intrinsics.checkNotNull(keywords);
            map.put("Keywords", keywords);
        }
        return map;
    }
}
