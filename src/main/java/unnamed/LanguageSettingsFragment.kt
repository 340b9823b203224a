/*
 * Hosts the language settings Compose screen inside a fragment and applies the chosen language
 * app-wide. The screen's callbacks are routed to the fragment's navigation, loading and error
 * helpers and to the view model. The view model's changeLanguage events are turned into
 * AppCompatDelegate locale changes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.LocaleListCompat
import unnamed.koinViewModel

/**
 * Dil ayarları ekranı (Compose).
 */
class LanguageSettingsFragment : BaseFragment2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // The view model is resolved through koinViewModel, and its state flow is
                // collected so that each new state recomposes the screen.
                val viewModel = koinViewModel<LanguageSettingsViewModel>()
                val uiState by viewModel.state.collectAsState()

                // Keying on viewModel registers the observer once per view-model instance instead
                // of on every recomposition. Observing with viewLifecycleOwner removes the
                // observer when the fragment's view is destroyed.
                LaunchedEffect(viewModel) {
                    viewModel.changeLanguage.observe(viewLifecycleOwner) {
                        // setApplicationLocales sets the application-wide locale from the emitted
                        // value's language tag, so the change applies beyond this screen.
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.forLanguageTags(it.language)
                        )
                    }
                }

                LanguageSettingsScreen(
                    state = uiState,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onLoadingChanged = { isLoading -> setLoading(isLoading) },
                    onError = { throwable -> showError(throwable) },
                    onLanguageSelected = { viewModel.onLanguageSelected(it) }
                )
            }
        }
    }

    companion object {
        fun newInstance(): LanguageSettingsFragment = LanguageSettingsFragment()
    }
}
