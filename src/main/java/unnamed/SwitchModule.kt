/*
 * Describes a toggle item as a ValueWrapperModule of Boolean, holding its label as a function of
 * the checked state along with flags, an id and a change callback.
 */
package unnamed

data class SwitchModule(
    private val text: (isChecked: Boolean) -> Any?,
    private val initialValue: Boolean,
    private val isEnabled: Boolean,
    private val isValuePersisted: Boolean,
    private val shouldRequireConfirmation: Boolean,
    private val id: String,
    private val onValueChanged: (isChecked: Boolean) -> Any?
) : ValueWrapperModule<Boolean> {

    /**
     * For a fixed label, the lambda ignores the checked state and always wraps the same text. The
     * callback defaults to doing nothing.
     */
    constructor(
        text: CharSequence,
        initialValue: Boolean = false,
        isEnabled: Boolean = true,
        isValuePersisted: Boolean = false,
        shouldRequireConfirmation: Boolean = false,
        id: String = generateModuleId(),
        onValueChanged: (isChecked: Boolean) -> Any? = noOpCallback
    ) : this({ textModelOf(text) }, initialValue, isEnabled, isValuePersisted, shouldRequireConfirmation, id, onValueChanged)

    companion object {
        private val noOpCallback: (isChecked: Boolean) -> Unit = {}
    }

}
