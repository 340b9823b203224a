/*
 * Shows a static tutorial screen of shortcut commands as a Fragment whose view is built with
 * Compose. onCreateView returns a ComposeView that renders screenContent: a toolbar whose click
 * goes back through the activity, then shortcuts(), which draws a description followed by one text
 * row per string in a resource array. No state is kept between compositions; all text, colours and
 * sizes are read from resources each time.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

class ScreenTutorialFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments and sets no arguments bundle, so the screen has no inputs.
         */
        fun create(): ScreenTutorialFragment {
            return ScreenTutorialFragment()
        }
    }

    @Composable
    private fun screenContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click goes through the activity's back dispatcher, so it is handled the same way
            // as a system back press, including any callbacks registered there.
            Toolbar2.toolbarWithTitleRes(
                res = R.string.business_app_shortcut_commands_page_title,
                onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )
            shortcuts()
        }
    }

    @Composable
    fun shortcuts() {
        // The two padding calls chain, giving double_size on the left, right and top.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.double_size))
                .padding(top = dimensionResource(id = R.dimen.double_size)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bottom padding of one_point_five_size separates the description from the first
            // list item.
            Text(
                text = stringResource(id = R.string.business_app_shortcut_commands_page_description),
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.one_point_five_size)),
                color = colorResource(id = R.color.subtitle_shortcuts_tutorial),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily(),
                textAlign = TextAlign.Center
            )
            // The array is read during composition, so the rows follow the current configuration,
            // such as locale. An empty array leaves only the description.
            stringArrayResource(R.array.shortcuts_tutorial).forEach {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The 17dp bottom padding gives the gap between consecutive items.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(bottom = 17.dp),
                        color = colorResource(id = R.color.item_shortcuts_tutorial),
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily()
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext is valid here because onCreateView only runs while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            // The strategy disposes the composition when the view tree's lifecycle owner is
            // destroyed, not when the view is detached from its window.
            setContent {
                // Applied on every composition of the content
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                screenContent()
            }
        }
    }
}
