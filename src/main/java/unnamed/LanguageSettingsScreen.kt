/*
 * A stateless Compose screen: it draws from the state it is given and reports clicks, loading
 * changes and errors through the caller's callbacks. Each row shows the locale's language name in
 * that language, with the first letter capitalised by that locale's rules. The row whose language
 * code equals state.selected gets the selected icon.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import java.util.Locale

/** The language settings screen: each offered language under its own name, the one in use marked. */
@Composable
fun LanguageSettingsScreen(
    state: LanguageSettingsUiState,
    onBackClick: () -> Unit,
    onLoadingChanged: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onLanguageSelected: (Locale) -> Unit
) {
    // Keyed on the flag, so the callback runs with the first value and then once per change, not
    // on every recomposition.
    LaunchedEffect(state.isLoading) { onLoadingChanged(state.isLoading) }
    // Runs when the error object changes. A null error calls nothing, and the same error kept in
    // state is not reported twice.
    LaunchedEffect(state.error) { state.error?.let(onError) }
    Column(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.background_settings_screen))) {
        Toolbar(R.string.business_app_settings_language, onBackClick, false)
        // Rows follow the order of state.languages.
        state.languages.forEach { locale ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onLanguageSelected(locale) }.padding(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Compares language codes only, so Locale("tr") matches a selected value of "tr".
                val selected = locale.language == state.selected
                Image(
                    painter = painterResource(id = if (selected) R.drawable.ic_selected_item_sort_menu else R.drawable.ic_unselected_item_sort_menu),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 10.dp)
                )
                // For example, Locale("en") gives "English", named in its own language and
                // titlecased by its own locale.
                Text(
                    text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) },
                    color = colorResource(id = R.color.text_color_passive_input_light),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.fontFamily
                )
            }
            // A divider follows every row, the last one included.
            Divider(color = colorResource(id = R.color.divider_color))
        }
    }
}
