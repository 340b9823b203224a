package unnamed

/** One choice of a drop-down menu: the value it stands for and the text it shows. */
class ActionMenuItem(val value: Any?, label: String) : Labeled {
    private val text = label

    /** The value of a menu whose values are ids (the sort menus read it so). */
    val id: Int get() = value as Int

    override fun getLabel(): String = text
}
