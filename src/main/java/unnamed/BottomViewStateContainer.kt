/*
 * Holds separate upload and download bottom view states, each starting as a default
 * BottomViewState.
 */
package unnamed

data class BottomViewStateContainer(
    val uploadViewState: BottomViewState = BottomViewState(),
    val downloadViewState: BottomViewState = BottomViewState()
)
