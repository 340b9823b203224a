package unnamed

/** The way a pull-to-dismiss drag went. */
enum class DragDirection {
    UP,
    DOWN
}
