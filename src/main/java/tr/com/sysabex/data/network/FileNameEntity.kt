package tr.com.sysabex.data.network

/**
 * Body of the create-folder and rename calls: the new name.
 */
class FileNameEntity(private val name: String)
