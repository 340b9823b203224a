/*
 * An unchecked exception that carries an integer errorCode, with an empty companion object.
 */
package tr.com.sysabex.ui.settings.trashbin

class TrashBinSettingsException(val errorCode: Int) : RuntimeException() {
    companion object
}
