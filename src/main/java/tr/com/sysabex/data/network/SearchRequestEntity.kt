/*
 * Paged search request whose properties are all private, so nothing outside the class reads them
 * back. Gson writes query under the JSON key text, and the nested classes give the date, size and
 * sort filters their own key names.
 */
package tr.com.sysabex.data.network

import com.google.gson.annotations.SerializedName

open class SearchRequestEntity constructor(
    private val page: Int,
    private val size: Int,
    @SerializedName("text") private val query: String? = null,
    private val category: String? = null,
    private val diskTypes: List<String>? = null,
    private val dateFilter: SearchDateFilterEntity? = null,
    private val sizeFilter: SearchSizeFilterEntity? = null,
    private val accountUuid: String? = null,
    private val parentFolderUuid: String? = null,
    private val labels: List<String>? = null
) {

    data class SearchDateFilterEntity constructor(
        private val start: String?,
        private val end: String?
    )


    /**
     * Size bounds written under the keys gt and lt, each null by default.
     */
    data class SearchSizeFilterEntity(
        @SerializedName("gt") private val greaterThan: Long? = null,
        @SerializedName("lt") private val lessThan: Long? = null
    )

    /**
     * Protected, so only this open class and its subclasses can use it; written with the keys
     * field and direction.
     */
    protected data class SortByEntity constructor(
        @SerializedName("field") private val sortBy: String,
        @SerializedName("direction") private val orderBy: String
    )
}
