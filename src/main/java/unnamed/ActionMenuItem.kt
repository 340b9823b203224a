package unnamed

/** One choice of a drop-down menu: the value it stands for and the text it shows. */
class ActionMenuItem(val value: Any?, label: String) : Labeled {
    private val text = label

    override fun getLabel(): String = text
}
