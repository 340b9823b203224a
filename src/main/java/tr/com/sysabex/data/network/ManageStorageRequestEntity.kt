package tr.com.sysabex.data.network

import unnamed.KeyName

class ManageStorageRequestEntity(
        pageIndex: Int,
        pageSize: Int,
        sortBy: String,
        orderBy: String,
        diskTypes: List<String> = listOf("ME", "TRASH")
) : SearchRequestEntity(
        pageIndex = pageIndex,
        pageSize = pageSize,
        diskTypes = diskTypes
) {

    @KeyName("sortBy")
    private val sortByEntity = SortByEntity(sortBy, orderBy)
}
