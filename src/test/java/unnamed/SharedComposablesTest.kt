/*
 * Renders composables in a bare ComponentActivity and reads their semantics trees back. The trees
 * come from the root views of every window, including popup windows. Texts come from Text and
 * EditableText semantics. Clicks go through the OnClick action of the innermost clickable node
 * that shows the given text. The main looper is advanced by 100 ms after each render and each
 * click.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The shared composables render: the avatar placeholder with the initials of a name, the drop-down menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedComposablesTest {

    /**
     * Advancing the clock by 100 ms lets pending frames and effects run, not just queued messages.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        idle()
    }

    /** The semantics nodes of every window shown (a drop-down menu opens in a popup window of its own). */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal is reached by reflection because its list of root views covers every
        // window, popups included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        // Each window's view tree is searched for its Compose root, and windows without one are
        // skipped.
        ReflectionHelpers.getField<List<View>>(global, "mViews").mapNotNull { findRoot(it) }
            .forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node can carry several Text values and one EditableText; both kinds are included.
     */
    private fun ownTexts(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    private fun texts() = nodes().flatMap { ownTexts(it) }

    private fun subtreeTexts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap { subtreeTexts(it) }

    /** Clicks the smallest clickable node that shows the text. */
    private fun click(text: String) {
        // Among clickable nodes whose subtree shows the text, the one with the fewest texts is the
        // innermost; minBy throws if none matches.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in subtreeTexts(it) }
            .minBy { subtreeTexts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun renderedTexts(name: String): List<String> {
        show { AvatarPlaceholder(name) }
        return texts()
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun avatarShowsUpToTwoInitials() {
        // Only the first two words give initials, and the double space adds no empty word: "alpha
        // beta gamma" gives "AB".
        assertEquals(listOf("AB"), renderedTexts("alpha  beta gamma"))
    }

    @Test
    fun avatarOfEmptyNameShowsNoInitials() {
        // An empty name still renders one text node, with an empty string.
        assertEquals(listOf(""), renderedTexts(""))
    }

    @Test
    fun avatarOfBlankNameShowsNoInitials() {
        assertEquals(listOf(""), renderedTexts(" "))
    }

    /**
     * Each dropdown value supplies its label through the Labeled lambda.
     */
    private val daily = Labeled { "Daily" }
    private val weekly = Labeled { "Weekly" }

    @Test
    fun dropDownShowsItsValue() {
        show { DropDownMenu(dropDownValues = listOf(daily, weekly), initialValue = weekly) }
        // Only the chosen value shows while the menu is closed.
        assertEquals(listOf("Weekly"), texts())
    }

    @Test
    fun disabledDropDownDoesNotOpen() {
        show { DropDownMenu(dropDownValues = listOf(daily, weekly), initialValue = daily, enabled = false) }
        // The click runs, but no popup item texts appear, so only "Daily" remains.
        click("Daily")
        assertEquals(listOf("Daily"), texts())
    }
}
