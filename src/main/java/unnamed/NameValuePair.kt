package unnamed

/** A request parameter: UploadTaskParameters.buildUrl appends each as name=value. */
data class NameValuePair(val name: String, val value: String)
