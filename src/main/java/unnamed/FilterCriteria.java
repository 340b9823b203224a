/*
 * Holds property filters read from the "filters" member of a JSON object and tests records against
 * all of them. The constructor turns each key/value pair of that member into a PropertyFilter.
 * matches succeeds only when every non-null filter accepts the record's value for that filter's
 * property.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

abstract class FilterCriteria {

    final List filters;

    FilterCriteria(JSONObject jsonFilterCriteria) {
        filters = parseFilters(jsonFilterCriteria);
    }

    private static List parseFilters(JSONObject jsonFilterCriteria) {

        List filters = new Vector<>();

        JSONObject propertiesFilter = jsonFilterCriteria.optJSONObject("filters");

        if (propertiesFilter != null) {
            Iterator keys = propertiesFilter.keys();
            while (keys.hasNext()) {
                final String propertyName = keys.next().toString();
                // optString gives the string form of non-string values, so a number such as 5 is
                // matched as the text "5".
                final String propertyValue = propertiesFilter.optString(propertyName);
                final PropertyFilter filter = new PropertyFilter(propertyName, propertyValue);
                filters.add(filter);
            }
        }

        return filters;
    }

    boolean matches(RecordElement recordElement) {

        //filter kriterleri varsa onlarla uyumluluğu kontrol et
        if (filters != null) {
            // With no filters, for example when the JSON had no "filters" member, the loop is
            // skipped and any record matches, even null.
            for (PropertyFilter filter : (List<PropertyFilter>) this.filters) {
                if (filter != null) {
                    // A null record fails as soon as one non-null filter exists.
                    if (recordElement == null) {
                        return false;
                    }
                    // The first filter that rejects a value ends the check, so every filter must
                    // accept for the record to match.
                    if (!filter.matches(recordElement.getProperty(filter.propertyName))) {
                        return false;//burada bir eşleşme olmadı,true dönmemesi lazım, false döndürelim
                    }
                }
            }
        }
        return true;
    }
}
