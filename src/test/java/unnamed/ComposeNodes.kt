package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.util.ReflectionHelpers

/** The Compose nodes of every window shown (dialogs open in windows of their own), laid out. */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(): List<SemanticsNode> {
    val views: List<View> = ReflectionHelpers.getField(
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews")
    fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return views.mapNotNull { root(it) }.onEach { it.measureAndLayoutForTest() }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts a node and those below it show. */
private fun texts(node: SemanticsNode): List<String> = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).map { it.text } + node.children.flatMap { texts(it) }

/** Clicks, in turn, the smallest clickable node that shows each text, once it shows. */
fun clickNodes(vararg labels: String) = labels.forEach { text ->
    fun targets() = composeNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
    idleUntil { targets().isNotEmpty() }
    targets().minBy { texts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the first text field shown, once one shows. */
fun typeIntoNode(text: String) {
    fun fields() = composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    idleUntil { fields().isNotEmpty() }
    fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
