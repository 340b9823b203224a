package unnamed

/** Hands a tapped link's URL to the screen's url handler; a link it does not take opens as usual. */
class LinkHandler(urlHandler: UrlHandler) : TextLinkMovementMethod(object : TextLinkMovementMethod.LinkClickListener {
    override fun handleUrl(url: String) = urlHandler.openUrl(url)
}) {

    interface UrlHandler {
        fun openUrl(url: String): Boolean
    }
}
