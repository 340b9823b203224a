package tr.com.sysabex.data.network

/**
 * Body of the favourite add and remove calls: the uuids of the files.
 */
class FavoritesEntity(private val fileUuids: List<String>)
