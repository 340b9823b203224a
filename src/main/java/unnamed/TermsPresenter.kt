/*
 * Fetches localized terms for a locale through AuthRepository and shows loading on subscribe. It
 * passes the terms content and id to the view state's onValueChanged, or any error text to
 * onNameChanged.
 */
package unnamed

import okhttp3.ResponseBody
import unnamed.KoinComponent
import unnamed.inject
import retrofit2.adapter.rxjava3.Result
import tr.com.sysabex.data.network.TermsEntity

class TermsPresenter : BaseFragment3(), KoinComponent {

    private val repository by inject<AuthRepository>()

    fun loadTerms(localeCode: String) {
        repository.getLocalizedStrings(localeCode)
            .doOnSubscribe(ShowLoadingAction<Any>(getViewState() as BaseListener))
            .subscribe( { result: Result<TermsEntity> ->
                val response = result.response()
                // A null response means the Result carries a transport error instead. An
                // unsuccessful response reports its error body text.
                if (response != null) {
                    if (response.isSuccessful) {
                        // content must be non-null or the !! throws, which reaches the error
                        // callback.
                        val termsEntity = response.body() as TermsEntity
                        (viewState as SelectionListener).onValueChanged(termsEntity.content!!,termsEntity.id)
                    } else {
                        val errorBody = response.errorBody() as ResponseBody
                        (viewState as SelectionListener).onNameChanged(errorBody.string())
                    }
                } else {
                    val error = result.error()
                    (viewState as SelectionListener).onNameChanged(error!!.message)
                }
            }) { e: Throwable -> (viewState as SelectionListener).onNameChanged(e.message) }
    }
}
