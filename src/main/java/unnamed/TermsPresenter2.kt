/*
 * Loads localized terms and approves a eula through AuthRepository, driving a LoginView cast from
 * viewState with loading, message, error and navigation calls.
 */
package unnamed

import okhttp3.ResponseBody
import unnamed.KoinComponent
import unnamed.inject
import tr.com.sysabex.data.network.TermsEntity

class TermsPresenter2 : BasePresenter(), KoinComponent {
    private val authModel by inject<AuthRepository>()

    private val view: LoginView
        get() = viewState as LoginView

    fun resetView() {
        view.setProgressVisible(false)
    }

    /**
     * Subscribing fires ShowLoadingAction, so the loading state shows before the request starts.
     */
    fun loadTerms(localeCode: String) {
        authModel.getLocalizedStrings(localeCode)
            .doOnSubscribe(ShowLoadingAction<Any>(view))
            .subscribe({
                // A null response falls back to the message from error(); an unsuccessful response
                // shows the raw error body text.
                it.response()?.let { data ->
                    if (data.isSuccessful) {
                        val body = data.body() as TermsEntity
                        view.showMessage(body.content!!, body.id)
                    } else {
                        val errorBody = data.errorBody() as ResponseBody
                        view.showError(errorBody.string())
                    }
                } ?: run {
                    view.showError(it.error()!!.message)
                }
            }, { view.showError(it.message) })

    }

    fun refreshView() {
        view.setProgressVisible(true)
    }

    fun acceptTermsById(eulaId: Int) {
        // Login is re-enabled whether approval succeeds or fails; success then navigates home and
        // failure shows the error.
        authModel.approveEula(eulaId)
            .doOnSuccess {
                view.setLoginEnabled(true)
            }
            .doOnError {
                view.setLoginEnabled(true)
            }
            .subscribe({ view.navigateHome() }, { view.showError(it) })
    }
}
