package unnamed

import tr.com.sysabex.data.network.FileInfoEntity

@Suppress("UNCHECKED_CAST")
private object ObservableListMapper : (List<FileInfoEntity>) -> fk0<FileInfoEntity> {
    /**
     * The list goes to oh0.fromIterable unchanged, without filtering.
     */
    override fun invoke(it: List<FileInfoEntity>) =
            oh0.fromIterable(it)
}
