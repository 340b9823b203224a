package unnamed;

import java.util.Map;

/** A document whose metadata properties can be read by name. */
public interface MetadataDocument {
    Map<String, String> getMetadata();
}
