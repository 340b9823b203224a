/*
 * Creates a shared folder from a name the user typed and reports each outcome to a NewFolderView.
 * A blank name stops before the repository call, a success opens the new folder, and every failure
 * goes through handleError. handleError maps a failure to an invalid-name callback, a repeat of
 * the create-folder dialog, or a general error.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Scheduler
import unnamed.KoinComponent
import unnamed.inject
import unnamed.named
import retrofit2.HttpException
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.exceptions.InvalidFolderNameException
import java.net.HttpURLConnection

class FolderNamePresenter : BasePresenter(), KoinComponent {

    /**
     * Casts viewState on every access, so it throws if the attached view is not a NewFolderView.
     */
    private val view: NewFolderView
        get() = viewState as NewFolderView

    private val repository: FileRepository by inject()
    private val gson: Gson by inject()
    private val scheduler: Scheduler by inject(named("observe"))

    fun createFolder(accountUuid: String, parentFolderUuid: String?, folderName: String?) {
        // A null or blank name sends no request and only reports the empty name.
        if (folderName == null || folderName.trim().isEmpty()) {
            view.onEmptyFolderName()
        } else {
            repository.createSharedFolder(accountUuid, parentFolderUuid, folderName)
                .observeOn(scheduler)
                .compose(ShowLoadingAction(view))
                .doOnSuccess {
                    // Throwing here turns a reply without a name into an error, so it reaches
                    // handleError instead of openCreatedFolder.
                    if (it.name.isNullOrEmpty()) {
                        throw InvalidFolderNameException()
                    }
                }
                .subscribe(
                    {
                        openCreatedFolder(it)
                    },
                    { throwable ->
                        handleError(throwable, accountUuid, parentFolderUuid, folderName)
                    }
                )
        }
    }

    private fun handleError(
        throwable: Throwable,
        accountUuid: String,
        parentFolderUuid: String?,
        folderName: String,
    ) {
        if (throwable is HttpException) {
            val errorCode = throwable.code()
            // The error body is read once here, and the same text is passed on below rather than
            // read again.
            val errorResponse = throwable.response()?.errorBody()?.string()
            // A 412 reply whose body mentions an invalid folder name counts as an invalid name,
            // not a general error.
            if (errorCode == HttpURLConnection.HTTP_PRECON_FAILED &&
                errorResponse != null && errorResponse.contains("Invalid folder name")) {
                view.onInvalidFolderName()
                return
            }
            when (HttpErrorUtils.extractErrorCodeDefault(throwable, gson, errorResponse, null, 4, null)) {
                // For code 5409 the dialog is shown again with the same account, parent and name;
                // any other code falls through to showError.
                5409 -> {
                    view.showCreateFolderDialog(accountUuid, parentFolderUuid, folderName)
                    return
                }
            }
        } else if (throwable is InvalidFolderNameException) {
            view.onInvalidFolderName()
            return
        }
        view.showError(throwable)
    }

    private fun openCreatedFolder(backendFile: FileInfoEntity) {
        // A missing permissions bitmask becomes 0; uuid and accountUuid must be non-null or this
        // throws.
        view.onFolderCreated(backendFile.uuid!!, backendFile.name, backendFile.permissions?.bitmask ?: 0, backendFile.accountUuid!!)
    }
}
