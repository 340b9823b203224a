package unnamed

import okhttp3.ResponseBody
import unnamed.KoinComponent
import unnamed.inject
import tr.com.sysabex.data.network.TermsEntity

class TermsPresenter : BasePresenter<TermsView>(), KoinComponent {
    private val authModel by inject<AuthRepository>()

    fun resetView() {
        viewState.stopLoading(false)
    }

    /**
     * Subscribing fires ShowLoadingConsumer, so the loading state shows before the request starts.
     */
    fun loadTerms(localeCode: String) {
        authModel.getLocalizedStrings(localeCode)
            .doOnSubscribe(ShowLoadingConsumer(viewState))
            .subscribe({
                // A null response() means no HTTP response arrived, so error() is reported
                // instead. A non-2xx response reports the raw error body text.
                it.response()?.let { data ->
                    if (data.isSuccessful) {
                        val body = data.body() as TermsEntity
                        viewState.showMessage(body.content!!, body.id)
                    } else {
                        val errorBody = data.errorBody() as ResponseBody
                        viewState.showError(errorBody.string())
                    }
                } ?: run {
                    viewState.showError(it.error()!!.message)
                }
            }, { viewState.showError(it.message) })

    }

    fun refreshView() {
        viewState.refresh()
    }

    /**
     * Login is re-enabled whether approval succeeds or fails; only success goes home.
     */
    fun acceptTermsById(eulaId: Int) {
        authModel.approveEula(eulaId)
            .doOnSuccess {
                viewState.setLoginEnabled(true)
            }
            .doOnError {
                viewState.setLoginEnabled(true)
            }
            .subscribe({ viewState.navigateHome() }, { viewState.onError(it) })
    }
}
