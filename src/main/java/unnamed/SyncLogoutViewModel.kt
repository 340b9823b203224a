/*
 * Runs logout for subclasses: on the main dispatcher it cancels uploads with cleanup, starts
 * download cancellation, fetches config to record the logged-out flag and stops the upload
 * service. Afterwards it signals completion through loadingState and clears the loading flag, or
 * passes exceptions thrown by those calls to handleError.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.downloader.FileDownloader

abstract class SyncLogoutViewModel(
    private val authenticationModel: AuthRepository,
    private val syncManager: UploadQueueManager,
    private val fileDownloader: FileDownloader
) : BaseViewModel() {
    private val loadingState: MutableLiveData<OnceValue<Unit>> = MutableLiveData()
    private val appPreferences by lazy { AppPreferences(get<Context>()) }

    fun getLoadingState(): MutableLiveData<OnceValue<Unit>> {
        return loadingState
    }

    @SuppressLint("CheckResult")
    protected fun logout(refreshConfig: Boolean = false) {
        viewModelScope.launch {
            setLoading(true)
            runCatching {
                withContext(Dispatchers.Main) {
                        syncManager.cancelUpload(shouldCleanup = true)
                        //Cancel all download jobs
                        fileDownloader.cancelDownloads().subscribeBy()
                        // onErrorComplete records a not-logged-out state and swallows the error,
                        // so config failures never reach onFailure.
                        authenticationModel.fetchConfig(refreshConfig)
                            .doOnComplete { appPreferences.accountState.setLoggedOut(true) }
                            .onErrorComplete { appPreferences.accountState.setLoggedOut(false); true }
                            .subscribeBy()
                        syncManager.stopUploadService()

                }
            }.onSuccess {
                // A fresh OnceValue tells observers the logout sequence has run.
                loadingState.value = OnceValue(Unit)
                setLoading(false)
            }.onFailure { e ->
                setLoading(false)
                handleError(e)
            }
        }
    }
}
