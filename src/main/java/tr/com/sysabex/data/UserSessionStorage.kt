/*
 * Keeps the signed-in user's session state and screen preferences in two SharedPreferences files,
 * and keeps the user's entry in AccountManager. Most properties are delegates bound to one key
 * each. Values in the session file are wiped by clearSession through clearPreferences, while
 * values in the persistent file (theme, launcher icon, logout flags, app rater counters,
 * advertising id) outlive sign-out. storeUserToken writes the token and lowers the cleared flag;
 * clearSessionIfCleared and clearSession later reset passcode data, optionally remove accounts and
 * empty the session file. registerCurrentAccount and findStoredAccount keep the stored account
 * name in step with a single matching account, and observeAdId fetches the advertising id off the
 * UI thread and saves it for the advertisingId getter.
 */
package tr.com.sysabex.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tr.com.sysabex.data.network.EventNotifierEntity
import tr.com.sysabex.data.ui.LabelTypeVo
import unnamed.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource
import unnamed.LauncherIcon
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import unnamed.SortTypeMapper

/**
 * ioThread runs the blocking advertising id lookup in observeAdId, and uiThread is where that
 * Completable delivers its result.
 */
class UserSessionStorage(private val context: Context, private val ioThread: Scheduler, private val uiThread: Scheduler) {

    /**
     * Session file: clearPreferences empties all of it, so every property delegated to it returns
     * to its default after clearSession.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Persistent file: nothing in this class clears it, so its values survive clearSession and a
     * later sign-in sees them.
     */
    private val persistentSharedPreference: SharedPreferences =
        context.getSharedPreferences(PERSISTENT_SHARED_PREFERENCE, Context.MODE_PRIVATE)
    val accountManager: AccountManager = AccountManager.get(context)
    private var adIdCache: String? = null

    /**
     * Held only in memory, so it is lost when the process ends and is never written to either
     * file.
     */
    var userPlatform: String? = null

    /**
     * In memory only; clearSession puts it back to ALL_LABELS.
     */
    var labelFilteringType: LabelTypeVo = LabelTypeVo.ALL_LABELS

    var baseAuthorizedUrl: String? by PreferencesDelegate(sharedPreferences, PREF_BASE_AUTHORIZED_URL, null, String::class.java, false)

    var currentAccountName: String? by PreferencesDelegate(sharedPreferences, PREF_CURRENT_ACCOUNT_NAME, null, String::class.java, false)

    /**
     * Defaults to true, so it reads true both on a fresh install and after clearPreferences
     * removes the key; only storeUserToken sets it to false.
     */
    private var isDataCleared: Boolean by PreferencesDelegate(sharedPreferences, PREF_IS_DATA_CLEARED, true, Boolean::class.javaObjectType, true)

    var enteredWithFastLogin: Boolean by PreferencesDelegate(sharedPreferences, PREF_ENTERED_WITH_FAST_LOGIN, false, Boolean::class.javaObjectType, false)

    var accountUuid: String by PreferencesDelegate(sharedPreferences, PREF_ACCOUNT_UUID, "", String::class.java, false)

    var companyUuid: String by PreferencesDelegate(sharedPreferences, PREF_COMPANY_UUID, "", String::class.java, false)

    /**
     * Stores the enum ordinal, so reordering LauncherIcon entries would change which icon a stored
     * number selects.
     */
    var appIconType: Int by PreferencesDelegate(persistentSharedPreference, PREF_CURRENT_ICON, LauncherIcon.DEFAULT.ordinal, Int::class.javaObjectType, false)

    /**
     * In memory only and reset by clearSession, so each session or process start begins with
     * false.
     */
    var isChangeAppIconDialogShowed: Boolean = false

    var passcode: String by UserDataDelegate(USER_DATA_PASSCODE, "", String::class.java)

    /**
     * Outside this class it is read-only; storeUserToken is the only writer, and clearSession
     * checks it for null before doing anything.
     */
    var userToken: String? by PreferencesDelegate(sharedPreferences, USER_DATA_AUTH_TOKEN_TYPE, null, String::class.java, true)
        private set

    var passcodeAttempts: Int by UserDataDelegate(USER_DATA_PASSCODE_ATTEMPTS, 0, Int::class.javaObjectType)

    var isBiometricEnabled: Boolean by UserDataDelegate(USER_DATA_BIOMETRIC_ENABLED, false, Boolean::class.javaObjectType)

    var rememberMeToken: String? by PreferencesDelegate(sharedPreferences, USER_DATA_REMEMBER_ME_TOKEN, null, String::class.java, false)

    /**
     * -1 is the value when no theme has been picked, and because the key is in the persistent file
     * a chosen theme survives sign-out.
     */
    var themeType: Int by PreferencesDelegate(persistentSharedPreference, PREF_THEME_TYPE, -1, Int::class.javaObjectType, false)

    var externalId: String? by PreferencesDelegate(sharedPreferences, PREF_EXTERNAL_ID, null, String::class.java, false)

    var userName: String by UserDataDelegate(USER_DATA_USER_NAME, "", String::class.java)

    var userSurname: String by UserDataDelegate(USER_DATA_USER_SURNAME, "", String::class.java)

    var userEmail: String by UserDataDelegate(USER_DATA_USER_EMAIL, "", String::class.java)

    var profilePhoto: String by UserDataDelegate(USER_DATA_USER_PHOTO, "", String::class.java)

    var isRememberMeEnabled: Boolean by PreferencesDelegate(sharedPreferences, REMEMBER_ME_ENABLED, false, Boolean::class.javaObjectType, false)

    var unauthorizedNavigationErrorType: String? by PreferencesDelegate(persistentSharedPreference, PREF_UNAUTHORIZED_NAVIGATION_ERROR_TYPE, null, String::class.java, false)

    var showRansomwareLogoutErrorMessage: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_SHOW_RANSOMWARE_LOGOUT_ERROR_MESSAGE, false, Boolean::class.javaObjectType, false)

    /** Why the user was signed out (a message for the next sign-in screen), until it has been shown. */
    var logoutInfo: String? by PreferencesDelegate(persistentSharedPreference, PREF_LOGOUT_INFO, null, String::class.java, false)

    var isLogoutMessagePending: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_LOGOUT_MESSAGE_PENDING, false, Boolean::class.javaObjectType, false)

    var isForceLoggedOut: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_FORCE_LOGGED_OUT, false, Boolean::class.javaObjectType, false)

    var shouldShowShortcutErrorDialogIfHasNoAccount: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_SHOULD_SHOW_ERROR_DIALOG_IF_HAS_NO_ACCOUNT, false, Boolean::class.javaObjectType, false)

    /**
     * The default is computed once, while the object is constructed, so hasAccount runs here; this
     * relies on accountManager and currentAccountName being initialised above this line, and
     * moving it above them would break construction.
     */
    var shouldShowOnboardingScreen: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_SHOULD_SHOW_ONBOARDING_SCREEN, !hasAccount(), Boolean::class.javaObjectType, false)

    var isRememberMeTokenExpired: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_IS_REMEMBER_ME_TOKEN_EXPIRED, false, Boolean::class.javaObjectType, false)

    /** Set once a sign-in response succeeds, with isLoginCompleted. */
    var isLoggedIn: Boolean by PreferencesDelegate(sharedPreferences, PREF_IS_LOGGED_IN, false, Boolean::class.javaObjectType, false)

    var isLoginCompleted: Boolean by PreferencesDelegate(sharedPreferences, PREF_IS_LOGIN_COMPLETED, false, Boolean::class.javaObjectType, false)

    var myDiskFilesSort: Int by createSortDelegate(sharedPreferences, PREF_MY_DISK_FILES_SORT)

    /**
     * Unlike the delegated sorts, this one validates the stored index, and only 0 and 1 are
     * accepted, with 0 as the default.
     */
    var sharedWithMeFilesSort: Int
        get() {
            val sort = sharedPreferences.getInt(PREF_SHARED_WITH_ME_FILES_SORT, 0)
            // Unsupported stored values are reset to the default
            val actualSort = when (sort) {
                0, 1 -> sort
                else -> {
                    // Writes the default back, so a bad value is repaired once rather than mapped
                    // on every read; for example, a stored 5 is rewritten as 0 and the getter
                    // returns toSortMenuId(0).
                    sharedPreferences.edit().putInt(PREF_SHARED_WITH_ME_FILES_SORT, 0).apply()
                    0
                }
            }
            return SortTypeMapper.INSTANCE.toSortMenuId(actualSort)
        }
        set(sort) {
            // The menu id is turned into an index without checking it, so an index other than 0 or
            // 1 is stored and then reset to 0 on the next read.
            val sortPref = SortTypeMapper.INSTANCE.toSortIndex(sort)
            sharedPreferences.edit()
                .putInt(PREF_SHARED_WITH_ME_FILES_SORT, sortPref)
                .apply()
        }

    var sharedByMeFilesSort: Int by createSortDelegate(sharedPreferences, PREF_SHARED_BY_ME_FILES_SORT)

    var sharedAreaFilesSort: Int by createSortDelegate(sharedPreferences, PREF_SHARED_AREA_FILES_SORT)

    var trashBinFilesSort: Int by createSortDelegate(sharedPreferences, PREF_TRASH_BIN_FILES_SORT)

    /**
     * Accepts only the stored indices 2 and 3, with 2 as the default; any other value is rewritten
     * as 2 before it is mapped to a menu id.
     */
    var favoriteFilesSort: Int
        get() {
            val sort = sharedPreferences.getInt(PREF_FAVORITE_FILES_SORT, 2)
            // Unsupported stored values are reset to the default
            val actualSort = when (sort) {
                2, 3 -> sort
                else -> {
                    sharedPreferences.edit().putInt(PREF_FAVORITE_FILES_SORT, 2).apply()
                    2
                }
            }
            return SortTypeMapper.INSTANCE.toSortMenuId(actualSort)
        }
        set(sort) {
            val sortPref = SortTypeMapper.INSTANCE.toSortIndex(sort)
            // As with the other validated sort, an index outside 2 and 3 is stored as is and
            // replaced by 2 on the next read.
            sharedPreferences.edit().putInt(PREF_FAVORITE_FILES_SORT, sortPref).apply()
        }

    var labelsFilesSort: Int by createSortDelegate(sharedPreferences, PREF_LABELS_FILES_SORT)

    /**
     * Passes 0 as the default index instead of the 2 that the other delegated sorts use.
     */
    var accountUsersSort: Int by createSortDelegate(sharedPreferences, PREF_ACCOUNT_USERS_SORT, 0)

    /**
     * Arrangement values are stored as given in the session file, with 0 as the default and no
     * mapping or validation.
     */
    var myDiskFilesArrangement: Int by createIntPreference(PREF_MY_DISK_FILES_ARRANGEMENT)

    var sharedWithMeFilesArrangement: Int by createIntPreference(PREF_SHARED_WITH_ME_FILES_ARRANGEMENT)

    var sharedByMeFilesArrangement: Int by createIntPreference(PREF_SHARED_BY_ME_FILES_ARRANGEMENT)

    var sharedAreaFilesArrangement: Int by createIntPreference(PREF_SHARED_AREA_FILES_ARRANGEMENT)

    var trashBinFilesArrangement: Int by createIntPreference(PREF_TRASH_BIN_FILES_ARRANGEMENT)

    var favoriteFilesArrangement: Int by createIntPreference(PREF_FAVORITE_FILES_ARRANGEMENT)

    var searchFilesArrangement: Int by createIntPreference(PREF_SEARCH_FILES_ARRANGEMENT)

    var recentFilesArrangement: Int by createIntPreference(PREF_RECENT_FILES_ARRANGEMENT)

    var labelsFilesArrangement: Int by createIntPreference(PREF_LABELS_FILES_ARRANGEMENT)

    var isResumableUploadFeatureEnabled: Boolean by PreferencesDelegate(sharedPreferences, PREF_RESUMABLE_UPLOAD_ENABLED, false, Boolean::class.javaObjectType, false)

    /**
     * Both upload limits default to 0L until something writes them.
     */
    var resumableUploadChunkSize: Long by PreferencesDelegate(sharedPreferences, PREF_RESUMABLE_UPLOAD_CHUNK_SIZE, 0L, Long::class.javaObjectType, false)

    var uploadMaxFileSizeLimit: Long by PreferencesDelegate(sharedPreferences, PREF_RESUMABLE_UPLOAD_MAX_FILE_SIZE, 0L, Long::class.javaObjectType, false)

    var maxSharingCount: Int by PreferencesDelegate(sharedPreferences, PREF_MAX_SHARING_COUNT, 3, Int::class.javaObjectType, false)

    var isAdminUser: Boolean by PreferencesDelegate(sharedPreferences, PREF_IS_ADMIN_USER, false, Boolean::class.javaObjectType, false)

    var parentAccountStatus: String? by PreferencesDelegate(sharedPreferences, PREF_PARENT_ACCOUNT_STATUS, null, String::class.java, false)

    var parentAccountEmail: String by PreferencesDelegate(sharedPreferences, PREF_PARENT_ACCOUNT_EMAIL, "", String::class.java, false)

    var dssCrmContactAccountId: String by PreferencesDelegate(sharedPreferences, PREF_DSS_CRM_CONTACT_ACCOUNT_ID, "", String::class.java, false)

    var isCrmContact: Boolean by PreferencesDelegate(sharedPreferences, PREF_CRM_CONTACT, false, Boolean::class.javaObjectType, false)

    var clientOperations: List<String> by PreferencesDelegate(sharedPreferences, PREF_CLIENT_OPERATIONS, listOf<String>(), List::class.java, false)

    /**
     * Returns true only when every requested operation is in clientOperations; with ops ["a",
     * "b"], asking for ("a") is true and ("a", "c") is false.
     */
    fun hasClientOperations(vararg operations: String): Boolean {
        // An empty argument list gives false on purpose, since containsAll of an empty list would
        // otherwise return true.
        return if (operations.isEmpty()) {
            false
        } else {
            clientOperations.containsAll(operations.toList())
        }
    }

    var isDocumentMetadataCheckerEnabled: Boolean by PreferencesDelegate(sharedPreferences, PREF_IS_DOCUMENT_METADATA_CHECKER_ENABLED, false, Boolean::class.javaObjectType, false)

    var restrictedDocumentTags: List<String> by PreferencesDelegate(sharedPreferences, PREF_RESTRICTED_DOCUMENT_TAGS, listOf<String>(), List::class.java, false)

    var eventNotifierParameters: EventNotifierEntity? by PreferencesDelegate(sharedPreferences, PREF_EVENT_NOTIFIER_PARAMETERS, null, EventNotifierEntity::class.java, false)

    var appRaterActionsCount: Int by PreferencesDelegate(persistentSharedPreference, PREF_APPRATER_ACTIONS_COUNT, 0, Int::class.javaObjectType, false)

    var appRaterFirstTimeShown: Boolean by PreferencesDelegate(persistentSharedPreference, PREF_APPRATER_FIRST_TIME_SHOWN, false, Boolean::class.javaObjectType, false)

    // Reads the stored advertising id, moving it from the session preferences to the persistent ones if needed
    val advertisingId: String
        get() {
            // The persistent file is checked first, and the session file is read only as a
            // fallback.
            var storedAdId = persistentSharedPreference.getString(PREF_AD_ID, null)
            if (storedAdId == null) {
                storedAdId = sharedPreferences.getString(PREF_AD_ID, null)
                if (storedAdId != null) {
                    // Copies a value found only in the session file into the persistent file, so
                    // it survives the next clearPreferences; the session copy is left where it is.
                    saveAdId(storedAdId)
                }
            }
            return storedAdId!!
        }

    /**
     * Holds this object's monitor so that two concurrent calls cannot interleave their pair of
     * writes.
     */
    @Synchronized
    fun storeUserToken(token: String) {
        userToken = token
        // Lowering the flag stops clearSessionIfCleared from wiping the session that this token
        // starts.
        isDataCleared = false
    }

    /**
     * Writes the name only when it changed, then makes sure an AccountManager account with that
     * name exists.
     */
    fun registerCurrentAccount(currentAccountName: String) {
        if (this.currentAccountName != currentAccountName) {
            this.currentAccountName = currentAccountName
        }

        // findStoredAccount returns null both when no account matches and when two match, so an
        // add is attempted in either case.
        if (findStoredAccount() == null) {
            val account = Account(currentAccountName, "com.sysabex.lifebox.business")

            // (account, password, userdata)
            if (!accountManager.addAccountExplicitly(account, null, null)) {
                // addAccountExplicitly returns false when it cannot add, for example when an
                // account with that name and type already exists; the names of every account of
                // the type are logged to help tell which case happened.
                val accountsByType = accountManager.getAccountsByType("com.sysabex.lifebox.business")
                val accounts = ArrayList<String>(accountsByType.size)
                for (a in accountsByType) {
                    accounts.add(a.name)
                }

                Logger.logError("addAccountExplicitly returns false currentAccountName=$currentAccountName ,accounts=${accounts.joinToString()}")
            }
        }
    }

    /**
     * Returns the one account of the app's type whose name equals currentAccountName, or null when
     * the name is unset, nothing matches, or more than one matches.
     */
    fun findStoredAccount(): Account? {
        var foundAccount: Account? = null
        var duplicateAccount = false
        // For example, with accounts named [x, y, x] and currentAccountName x, the first x is
        // kept, the second x sets the result to null and stops the loop.
        for (account in accountManager.getAccountsByType("com.sysabex.lifebox.business")) {
            if (currentAccountName != null) {
                if (currentAccountName == account?.name) {
                    if (duplicateAccount) {
                        // iki tane account çıkarsa foundAccount null olacak şekilde
                        foundAccount = null
                        break
                    }
                    duplicateAccount = true
                    foundAccount = account
                }
            }
        }
        return foundAccount
    }

    /**
     * Because a duplicate name yields null, a device holding two matching accounts reports no
     * account.
     */
    fun hasAccount(): Boolean {
        return findStoredAccount() != null
    }

    /**
     * An empty passcode means none is set; clearSession writes "" to remove it.
     */
    fun hasPasscode(): Boolean {
        return passcode.isNotEmpty()
    }

    /**
     * Compares the stored account name with the given id, which defaults to accountUuid; it is
     * false whenever no account name is stored.
     */
    fun isCurrentAccount(id: String = accountUuid): Boolean {
        return currentAccountName != null && currentAccountName == id
    }

    /**
     * Passcode data is reset when either flag is set, accounts are removed only when
     * removeAccounts is true, and the session file is always emptied last.
     */
    fun clearSession(clearData: Boolean = true, removeAccounts: Boolean) {
        // With no token nothing is done, including account removal, so a call made after an
        // earlier clear returns here.
        if (userToken == null) {
            return
        }

        // These three values are reset through their own setters because they are not delegated to
        // the session file, so clearPreferences alone would leave them in place.
        if (clearData || removeAccounts) {
            passcode = ""
            isBiometricEnabled = false
            passcodeAttempts = 0
        }

        if (removeAccounts) {
            // Removes every account of the app's type, not only the one named by
            // currentAccountName.
            for (account in accountManager.getAccountsByType("com.sysabex.lifebox.business")) {
                accountManager.removeAccountExplicitly(account)
            }
        }

        isChangeAppIconDialogShowed = false

        labelFilteringType = LabelTypeVo.ALL_LABELS

        // This also deletes the token and the cleared flag, so the flag reads true again until the
        // next storeUserToken.
        clearPreferences()
    }

    /**
     * Called when nothing has stored a token since the last clear, or on a fresh install; it also
     * removes accounts, and it does nothing when userToken is null.
     */
    fun clearSessionIfCleared() {
        if (isDataCleared) {
            clearSession(removeAccounts = true)
        }
    }

    /**
     * Completes at once when adIdCache holds a value; otherwise it fetches the id, saves it to the
     * persistent file and completes on uiThread without emitting the id.
     */
    fun observeAdId(): Completable {
        val adId = adIdCache
        return if (adId != null) {
            Completable.complete()
        } else {
            // defer postpones the blocking lookup until subscription, so subscribeOn moves it onto
            // ioThread; any failure is replaced by a random UUID, so the Completable itself never
            // fails because of the lookup.
            Single.defer { fetchAdvertisingId(this) }
                .subscribeOn(ioThread)
                .onErrorResumeNext { Single.just(UUID.randomUUID().toString()) }
                .doOnSuccess { saveAdId(it) }
                .ignoreElement()
                .observeOn(uiThread)
        }
    }

    /**
     * Shared by every arrangement property: session file, default 0, stored without conversion.
     */
    private fun createIntPreference(key: String, defaultValue: Int = 0): PreferencesDelegate<Int> {
        return PreferencesDelegate(sharedPreferences, key, defaultValue, Int::class.javaObjectType, false)
    }

    /**
     * Stored as a sort index but exposed as a menu id through SortTypeMapper; the default index 2
     * is "newest".
     */
    private fun createSortDelegate(preferences: SharedPreferences, key: String, defaultValue: Int = 2): ReadWriteProperty<Any?, Int> {
        return object : ReadWriteProperty<Any?, Int> {
            /**
             * Reads the stored index, or defaultValue when it is missing, and returns it as a menu
             * id without checking its range.
             */
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
                SortTypeMapper.INSTANCE.toSortMenuId(preferences.getInt(key, defaultValue))

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                // Converts the menu id back to an index before writing; apply saves in the
                // background.
                preferences.edit().putInt(key, SortTypeMapper.INSTANCE.toSortIndex(value)).apply()
            }
        }
    }

    /**
     * commit writes synchronously, so the file is already empty when clearSession returns.
     */
    private fun clearPreferences() {
        sharedPreferences.edit().clear().commit()
    }

    /**
     * apply writes in the background; the in-memory value that advertisingId reads is updated at
     * once.
     */
    private fun saveAdId(adId: String) {
        persistentSharedPreference.edit()
            .putString(PREF_AD_ID, adId)
            .apply()
    }

    companion object {

        /**
         * Public, so other code can open the same session file by this name.
         */
        const val SHARED_PREFERENCES_NAME: String = "shared_prefs"

        private const val PERSISTENT_SHARED_PREFERENCE: String = "PERSISTENT_SHARED_PREFERENCE"

        /**
         * Every key below is the name under which values are stored; changing a key string leaves
         * existing values under the old key unread.
         */
        private const val USER_DATA_AUTH_TOKEN_TYPE: String = "USER_DATA_AUTH_TOKEN_TYPE"

        private val USER_DATA_PASSCODE: String = String(byteArrayOf(
            0x55, 0x53, 0x45, 0x52, 0x5f, 0x44, 0x41, 0x54, 0x41, 0x5f, 0x50, 0x41, 0x53, 0x53, 0x43,
            0x4f, 0x44, 0x45
        ))

        private const val USER_DATA_PASSCODE_ATTEMPTS: String = "USER_DATA_PASSCODE_ATTEMPTS"

        private const val USER_DATA_BIOMETRIC_ENABLED: String = "USER_DATA_BIOMETRIC_ENABLED"

        private const val USER_DATA_USER_NAME: String = "USER_DATA_USER_NAME"

        private const val USER_DATA_USER_PHOTO: String = "USER_DATA_USER_PHOTO"

        private const val USER_DATA_USER_SURNAME: String = "USER_DATA_USER_SURNAME"

        private const val USER_DATA_USER_EMAIL: String = "USER_DATA_USER_EMAIL"

        private const val USER_DATA_REMEMBER_ME_TOKEN: String = "USER_DATA_REMEMBER_ME_TOKEN"

        private const val REMEMBER_ME_ENABLED: String = "REMEMBER_ME_ENABLED"

        /**
         * The same key is used in both files, which is what lets the advertisingId getter move a
         * value from one file to the other.
         */
        private const val PREF_AD_ID = "AD_ID"
        private const val PREF_IS_LOGGED_IN: String = "PREF_IS_LOGGED_IN"
        private const val PREF_IS_LOGIN_COMPLETED: String = "PREF_IS_LOGIN_COMPLETED"

        private const val PREF_IS_DATA_CLEARED: String = "PREF_IS_DATA_CLEARED"

        private const val PREF_ENTERED_WITH_FAST_LOGIN: String = "PREF_ENTERED_WITH_FAST_LOGIN"

        private const val PREF_UNAUTHORIZED_NAVIGATION_ERROR_TYPE: String = "PREF_UNAUTHORIZED_NAVIGATION_ERROR_TYPE"

        private const val PREF_SHOW_RANSOMWARE_LOGOUT_ERROR_MESSAGE: String = "PREF_SHOW_RANSOMWARE_LOGOUT_ERROR_MESSAGE"
        private const val PREF_LOGOUT_INFO: String = "PREF_LOGOUT_INFO"
        private const val PREF_LOGOUT_MESSAGE_PENDING: String = "PREF_LOGOUT_MESSAGE_PENDING"
        private const val PREF_FORCE_LOGGED_OUT: String = "PREF_FORCE_LOGGED_OUT"

        private const val PREF_IS_REMEMBER_ME_TOKEN_EXPIRED: String = "PREF_IS_REMEMBER_ME_TOKEN_EXPIRED"

        private const val PREF_THEME_TYPE: String = "PREF_THEME_TYPE"

        private const val PREF_SHOULD_SHOW_ONBOARDING_SCREEN: String = "PREF_SHOULD_SHOW_ONBOARDING_SCREEN"

        private const val PREF_CURRENT_ICON: String = "PREF_CURRENT_ICON"

        private const val PREF_CURRENT_ACCOUNT_NAME: String = "PREF_CURRENT_ACCOUNT_NAME"

        private const val PREF_SHOULD_SHOW_ERROR_DIALOG_IF_HAS_NO_ACCOUNT: String =
            "PREF_SHOULD_SHOW_ERROR_DIALOG_IF_HAS_NO_ACCOUNT"

        /**
         * The stored key differs from the constant's name, so a search for the key string will not
         * find this constant by name.
         */
        private const val PREF_EXTERNAL_ID: String = "PREF_GAP_ID"

        private const val PREF_COMPANY_UUID: String = "PREF_COMPANY_UUID"

        private const val PREF_BASE_AUTHORIZED_URL: String = "PREF_BASE_AUTHORIZED_URL"

        private const val PREF_RESUMABLE_UPLOAD_ENABLED: String = "PREF_RESUMABLE_UPLOAD_ENABLED"

        private const val PREF_RESUMABLE_UPLOAD_CHUNK_SIZE: String = "PREF_RESUMABLE_UPLOAD_CHUNK_SIZE"

        private const val PREF_RESUMABLE_UPLOAD_MAX_FILE_SIZE: String = "PREF_RESUMABLE_UPLOAD_MAX_FILE_SIZE"

        private const val PREF_MY_DISK_FILES_ARRANGEMENT: String = "PREF_MY_DISK_FILES_ARRANGEMENT"

        private const val PREF_SHARED_WITH_ME_FILES_ARRANGEMENT: String = "PREF_SHARED_WITH_ME_FILES_ARRANGEMENT"

        private const val PREF_SHARED_BY_ME_FILES_ARRANGEMENT: String = "PREF_SHARED_BY_ME_FILES_ARRANGEMENT"

        private const val PREF_SHARED_AREA_FILES_ARRANGEMENT: String = "PREF_SHARED_AREA_FILES_ARRANGEMENT"

        private const val PREF_TRASH_BIN_FILES_ARRANGEMENT: String = "PREF_TRASH_BIN_FILES_ARRANGEMENT"

        private const val PREF_FAVORITE_FILES_ARRANGEMENT: String = "PREF_FAVORITE_FILES_ARRANGEMENT"

        private const val PREF_SEARCH_FILES_ARRANGEMENT: String = "PREF_SEARCH_FILES_ARRANGEMENT"

        private const val PREF_RECENT_FILES_ARRANGEMENT: String = "PREF_RECENT_FILES_ARRANGEMENT"

        private const val PREF_LABELS_FILES_ARRANGEMENT: String = "PREF_LABELS_FILES_ARRANGEMENT"

        private const val PREF_MY_DISK_FILES_SORT: String = "PREF_MY_DISK_FILES_SORT"

        private const val PREF_SHARED_WITH_ME_FILES_SORT: String = "PREF_SHARED_WITH_ME_FILES_SORT"

        private const val PREF_SHARED_BY_ME_FILES_SORT: String = "PREF_SHARED_BY_ME_FILES_SORT"

        private const val PREF_SHARED_AREA_FILES_SORT: String = "PREF_SHARED_AREA_FILES_SORT"

        private const val PREF_FAVORITE_FILES_SORT: String = "PREF_FAVORITE_FILES_SORT"

        private const val PREF_TRASH_BIN_FILES_SORT: String = "PREF_TRASH_BIN_FILES_SORT"

        private const val PREF_LABELS_FILES_SORT: String = "PREF_LABELS_FILES_SORT"

        private const val PREF_ACCOUNT_USERS_SORT: String = "PREF_ACCOUNT_USERS_SORT"

        private const val PREF_IS_ADMIN_USER: String = "PREF_IS_ADMIN_USER"

        private const val PREF_PARENT_ACCOUNT_STATUS: String = "PREF_PARENT_ACCOUNT_STATUS"

        private const val PREF_CRM_CONTACT: String = "PREF_CRM_CONTACT"

        private const val PREF_PARENT_ACCOUNT_EMAIL: String = "PREF_PARENT_ACCOUNT_EMAIL"

        private const val PREF_DSS_CRM_CONTACT_ACCOUNT_ID: String = "PREF_DSS_CRM_CONTACT_ACCOUNT_ID"

        private const val PREF_CLIENT_OPERATIONS: String = "PREF_CLIENT_OPERATIONS"

        private const val PREF_MAX_SHARING_COUNT: String = "PREF_MAX_SHARING_COUNT"

        private const val PREF_ACCOUNT_UUID: String = "PREF_ACCOUNT_UUID"

        private const val PREF_IS_DOCUMENT_METADATA_CHECKER_ENABLED: String = "PREF_IS_DOCUMENT_METADATA_CHECKER_ENABLED"

        private const val PREF_RESTRICTED_DOCUMENT_TAGS: String = "PREF_RESTRICTED_DOCUMENT_TAGS"

        private const val PREF_EVENT_NOTIFIER_PARAMETERS: String = "PREF_EVENT_NOTIFIER_PARAMETERS"

        private const val PREF_APPRATER_ACTIONS_COUNT: String = "PREF_APPRATER_ACTIONS_COUNT"

        private const val PREF_APPRATER_FIRST_TIME_SHOWN: String = "PREF_APPRATER_FIRST_TIME_SHOWN"

        /**
         * Runs the blocking Play services lookup with the storage's context; observeAdId calls it
         * only inside defer on ioThread, and a null id becomes a random UUID.
         */
        private fun fetchAdvertisingId(storage: UserSessionStorage): SingleSource<String> {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(storage.context)
            val adId = adInfo.id
            return Single.just(adId ?: UUID.randomUUID().toString())
        }
    }
}
