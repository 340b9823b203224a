/*
 * Calls onChange with item only when item.id as an Int differs from index.
 */
package unnamed

class ChangedValueCallback(
    private val index: Int,
    private val item: ActionMenuItem,
    private val onChange: (ActionMenuItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (index != item.id.toInt()) {
            onChange(item)
        }
    }
}
