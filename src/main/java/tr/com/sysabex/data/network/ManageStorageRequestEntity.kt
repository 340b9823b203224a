/*
 * Builds a paged search request, by default over the ME and TRASH disk types, adding the sort
 * field and order as one object Gson writes under sortBy.
 */
package tr.com.sysabex.data.network

import com.google.gson.annotations.SerializedName

class ManageStorageRequestEntity(
        pageIndex: Int,
        pageSize: Int,
        sortBy: String,
        orderBy: String,
        diskTypes: List<String> = listOf("ME", "TRASH")
) : SearchRequestEntity(
        page = pageIndex,
        size = pageSize,
        diskTypes = diskTypes
) {

    @SerializedName("sortBy")
    private val sortByEntity = SortByEntity(sortBy, orderBy)
}
