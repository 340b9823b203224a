/*
 * Loads an image inside composition. The state is stored per model and imageOptions pair, and one
 * effect collects the request flow into that state. A second effect reports the layout constraints
 * to an optional listener. The content lambda then renders the current state. Changing model or
 * imageOptions resets the state to Initial and restarts both effects.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private val ZERO_CONSTRAINTS = Constraints.fixed(0, 0)

@Composable
fun ImageLoad(
    model: Any?,
    executeImageRequest: suspend () -> Flow<ImageState>,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions,
    component: ConstraintsListener? = null,
    content: @Composable BoxWithConstraintsScope.(imageState: ImageState) -> Unit,
) {
    // Keying on model and imageOptions drops the previous result, so a new request never briefly
    // shows the old image.
    var imageState by remember(
        model,
        imageOptions
    ) { mutableStateOf<ImageState>(ImageState.Initial) }
    LaunchedEffect(model, imageOptions) {
        // Each emission replaces the state, and collection is cancelled when the keys change or
        // the composable leaves composition.
        imageFlow(executeImageRequest).collect { imageState = it }
    }
    BoxWithConstraints(modifier.withImageSemantics(imageOptions), propagateMinConstraints = true) {
        // Keyed like the loader, so the listener gets the constraints present at launch; a later
        // size change alone does not report again.
        LaunchedEffect(model, imageOptions) {
            // use the requested size as fixed constraints when both dimensions are set
            component?.onConstraints(
                imageOptions.requestSize.let { (w, h) ->
                    if (w > 0 && h > 0) {
                        // Example: requestSize (200, 100) pins the width to 200 and the height to
                        // 100.
                        this@BoxWithConstraints.constraints.copy(
                            minWidth = w,
                            maxWidth = w,
                            minHeight = h,
                            maxHeight = h
                        )
                    } else {
                        // If either dimension is 0 or less, for example (0, 100), the incoming
                        // constraints are passed on unchanged.
                        this@BoxWithConstraints.constraints
                    }
                }
            )
        }
        content(imageState)
    }
}

/**
 * Building inside flow lets catch also handle exceptions thrown by executeImageRequest itself.
 * distinctUntilChanged skips repeated equal states, and flowOn moves the upstream to
 * SchedulerProvider.mainScheduler.
 */
private suspend fun imageFlow(executeImageRequest: suspend () -> Flow<ImageState>): Flow<ImageState> = flow {
    emitAll(executeImageRequest())
}.catch {
    // Any error becomes a single Failure with null fields, after which the flow completes.
    emit(ImageState.Failure(null, null))
}.distinctUntilChanged().flowOn(SchedulerProvider.mainScheduler)
