/*
 * Backs a screen for sharing one or more files with chosen people and for managing a file's
 * existing link shares, exposing its state as LiveData getters for the UI to bind to. Derived
 * values such as remaining characters, the expiry date text, whether the typed text matches a
 * suggested email and whether sharing is enabled are wired in init through MediatorLiveData
 * sources. Repository calls run in viewModelScope inside runCatching, toggling loading and sending
 * failures to handleError. loadFileDetails fills the full person and link lists, and
 * updateVisibleItems trims them into the visible lists plus underlined "see more" texts.
 */
package unnamed

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.PermissionEntity
import tr.com.sysabex.data.network.PrivateShareContactEntity
import tr.com.sysabex.data.network.PrivateShareFilesEntity
import tr.com.sysabex.data.network.PrivateShareItemEntity
import tr.com.sysabex.data.network.PrivateSharePersonEntity
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader

class SharePrivateViewModel internal constructor(
    userSessionStorage: UserSessionStorage,
    private val fileSystemModel: FileRepository,
    private val gson: Gson,
    private val favoritesWidgetUpdater: FavoritesWidgetLoader,
    private val resourcesResolver: ResourcesResolver,
    private val shareItems: List<PrivateShareItem>
) : BaseViewModel(screenName = "Share Choose Page") {

    /**
     * Last contact list returned by searchContacts; replaced on each successful search.
     */
    private var contacts: MutableList<PrivateShareContactEntity> = ArrayList()
    /**
     * The list instance is changed in place and then set again, so observers are notified on every
     * add or remove.
     */
    private val selectedRecipients: MutableLiveData<MutableList<SuggestedItemPrivateShareVo>> = MutableLiveData(ArrayList())
    private val searchText: MutableLiveData<String> = MutableLiveData()
    private val suggestions: MutableLiveData<List<SuggestedItemPrivateShareVo>> = MutableLiveData(emptyList())
    private val title: MutableLiveData<String> = MutableLiveData("")
    private val filteredSuggestions: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Role stamped onto each recipient when it is added; changing it later does not alter
     * recipients already in the list.
     */
    private val selectedRole: MutableLiveData<String> = MutableLiveData("VIEWER")
    private val shareLinkResult: MutableLiveData<OnceValue<List<String>>> = MutableLiveData()
    private var errorCode: MutableLiveData<Int> = MutableLiveData()
    /**
     * Read once at construction; runIfBelowLimit compares the recipient count against it.
     */
    private val maxRecipients: Int = userSessionStorage.maxSharingCount
    private val messageText: MutableLiveData<Int> = MutableLiveData()
    private val remainingChars: MediatorLiveData<String> = MediatorLiveData()
    private val shareRestricted: MutableLiveData<Boolean> = MutableLiveData()
    private val expiryDate: MutableLiveData<Long> = MutableLiveData()
    private val expiryDateText: MediatorLiveData<String> = MediatorLiveData()
    /**
     * Compared against "CUSTOM" both by customExpiry and by submitShare.
     */
    private val expiryOption: MutableLiveData<String> = MutableLiveData("NO_EXPIRE")
    private val customExpiry: MediatorLiveData<Boolean> = MediatorLiveData()
    private val visiblePersons: MutableLiveData<List<MemberItemPrivateShareVo>> = MutableLiveData(ArrayList())
    private val hasPersons: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Full member list from loadFileDetails; visiblePersons holds only the capped slice of it.
     */
    private val personItems: MutableList<MemberItemPrivateShareVo> = ArrayList()
    private val personsSeeMoreText: MutableLiveData<SpannableString?> = MutableLiveData()
    private val visibleLinks: MutableLiveData<List<SharedLinkItemPrivateShareVo>> = MutableLiveData(ArrayList())
    private val hasLinks: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Full link list; stopLinkShare removes entries from it, and visibleLinks holds the capped
     * slice.
     */
    private val linkShareItems: MutableList<SharedLinkItemPrivateShareVo> = ArrayList()
    private val linksSeeMoreText: MutableLiveData<SpannableString?> = MutableLiveData()
    private val shareResult: MutableLiveData<OnceValue<Long>> = MutableLiveData()
    private val showAllItems: MutableLiveData<Boolean> = MutableLiveData()
    private val limitReached: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isSharing: MutableLiveData<Boolean> = MutableLiveData(false)
    private val shareEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Both flags stay false until loadFileDetails succeeds, so updateVisibleItems shows nothing
     * before then.
     */
    private var canSharePrivately: Boolean = false
    private var canShareLink = false

    init {
        // Counts down from 500, so a message length of 120 shows "380".
        remainingChars.addSource(messageText) {
            remainingChars.value = "${500 - it!!}"
        }

        showAllItems.value = false

        hasPersons.addSource(visiblePersons) {
            hasPersons.value = visiblePersons.value!!.isNotEmpty()
        }

        hasLinks.addSource(visibleLinks) {
            hasLinks.value = visibleLinks.value!!.isNotEmpty()
        }

        // Both sources recompute the same flag, so it follows whichever of the typed text or the
        // suggestions changes last.
        filteredSuggestions.addSource(searchText) {
            filteredSuggestions.value = containsEmail(it, suggestions.value!!)
        }

        filteredSuggestions.addSource(suggestions) {
            filteredSuggestions.value = containsEmail(searchText.value, it!!)
        }

        // all() returns true for an empty shareItems list; otherwise every item must carry bit
        // 1024.
        shareRestricted.value = shareItems.all { shareItem: PrivateShareItem ->
            BitFlags.INSTANCE.hasFlag(shareItem.permissions, 1024)
        }
        // Set once up front because the selectedRecipients source only fires after the mediator
        // gains an active observer.
        shareEnabled.value = shouldDisableLinkShare()
        shareEnabled.addSource(selectedRecipients) {
            shareEnabled.value = shouldDisableLinkShare()
        }

        expiryDateText.addSource(expiryDate) {
            // Uses the device's default time zone, so a stored millisecond value can show a
            // different calendar day depending on the zone.
            val format: SimpleDateFormat = SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.ROOT
            )
            expiryDateText.value = format.format(it)
        }

        customExpiry.addSource(expiryOption) {
            customExpiry.value = it == "CUSTOM"
        }
    }

    /**
     * Resolves a plural string for the hidden-item count and underlines all of it, e.g. quantity 3
     * picks the plural form for three.
     */
    private fun createSeeMoreText(numItems: Int, stringId: Int): SpannableString {
        val seeMoreString: String = resourcesResolver.getQuantityText(stringId = stringId, quantity = numItems)
        return SpannableString(seeMoreString).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }

    /**
     * When both share kinds are allowed, persons are capped at 2 and links at 1; with only people
     * sharing, persons are capped at 5. Links show all entries only when showAllItems is true,
     * e.g. 4 links with showAllItems false give 1 visible and a see-more count of 3.
     */
    private fun updateVisibleItems() {
        when {
            canSharePrivately && canShareLink -> {
                updateVisiblePersons(items = personItems, maxItems = 2)
                val maxLinks = if (showAllItems.value!!) linkShareItems.size else 1
                updateVisibleLinks(
                    items = linkShareItems,
                    maxItems = maxLinks
                )
            }

            canSharePrivately -> updateVisiblePersons(
                items = personItems,
                maxItems = 5
            )

            canShareLink -> {
                val maxLinks = if (showAllItems.value!!) linkShareItems.size else 1
                updateVisibleLinks(items = linkShareItems, maxItems = maxLinks)
            }

            else -> {}
        }
    }

    /**
     * Duplicates are detected by id alone; a second add with the same id is ignored even if the
     * name or email differ.
     */
    private fun addRecipient(suggestion: SuggestedItemPrivateShareVo) {
        if (hasRecipient(suggestion.id)) {
            return
        }
        val recipients: MutableList<SuggestedItemPrivateShareVo> = selectedRecipients.value!!
        recipients.add(
            SuggestedItemPrivateShareVo(
                id = suggestion.id,
                name = suggestion.name,
                email = suggestion.email,
                shareType = suggestion.shareType,
                role = selectedRole.value!!,
            )
        )
        selectedRecipients.value = recipients
    }

    private fun removeLinkShare(aclId: Long) {
        val hasFavorite: Boolean = shareItems.any { it.isFavorite }
        if (hasFavorite) {
            favoritesWidgetUpdater.startLoad()
        }

        // Assumes the aclId is present; first throws NoSuchElementException otherwise.
        val linkShareItem: SharedLinkItemPrivateShareVo = linkShareItems.first { it.aclId == aclId }

        linkShareItems.remove(linkShareItem)
        updateVisibleItems()
    }

    private fun hasRecipient(id: String): Boolean = selectedRecipients.value!!.any { it.id == id }

    private fun containsEmail(email: String?, suggestions: List<SuggestedItemPrivateShareVo>): Boolean {
        if (email.isNullOrEmpty()) {
            return false
        }
        return suggestions.any { it.email.equals(other = email, ignoreCase = true) }
    }

    /**
     * Returns true only when every item carries bit 128 and no recipient is selected yet; any item
     * without the bit gives false regardless of recipients.
     */
    private fun shouldDisableLinkShare(): Boolean {
        val allPublic: Boolean = shareItems.all {
            BitFlags.INSTANCE.hasFlag(it.permissions, 128)
        }
        if (!allPublic) {
            return false
        }
        val anyPrivate: Boolean = selectedRecipients.value!!.isEmpty()
        return anyPrivate
    }

    /**
     * The check is strictly below the limit, so with a limit of 5 the sixth add is refused, error
     * code 4116 is set and the limit notice is raised.
     */
    private fun runIfBelowLimit(action: () -> Unit) {
        if (selectedRecipients.value!!.size < maxRecipients) {
            action()
        } else {
            errorCode.value = 4116
            showLimitReached()
        }
    }

    private fun showLimitReached() {
        limitReached.value = true
    }

    /**
     * More items than the cap produces a see-more text for the overflow, e.g. 3 items and cap 1
     * give "see more" for 2; otherwise the text is cleared to null.
     */
    private fun updateVisibleLinks(items: List<SharedLinkItemPrivateShareVo>, maxItems: Int) {
        if (items.size > maxItems) {
            val remainingItems: Int = items.size - maxItems
            this.linksSeeMoreText.value = createSeeMoreText(
                numItems = remainingItems,
                stringId = R.plurals.business_app_new_share_design_share_link_see_more
            )
            visibleLinks.value = items.take(maxItems).toMutableList()
        } else {
            linksSeeMoreText.value = null
            visibleLinks.value = items.toMutableList()
        }
    }

    /**
     * Same capping as updateVisibleLinks, but for members and their own plural string.
     */
    private fun updateVisiblePersons(items: List<MemberItemPrivateShareVo>, maxItems: Int) {
        if (items.size > maxItems) {
            val remainingItems: Int = items.size - maxItems
            personsSeeMoreText.value = createSeeMoreText(
                numItems = remainingItems,
                stringId = R.plurals.business_app_new_share_design_private_share_see_more
            )
            visiblePersons.value = items.take(maxItems).toMutableList()
        } else {
            personsSeeMoreText.value = null
            visiblePersons.value = items.toMutableList()
        }
    }

    /**
     * The search text is cleared only when the add is allowed, so on refusal the typed text stays.
     */
    fun addSuggestion(suggestion: SuggestedItemPrivateShareVo) {
        runIfBelowLimit {
            clearSearchText()
            addRecipient(suggestion)
        }
    }

    /**
     * Picks the first suggestion whose email equals the typed text, ignoring case, and routes it
     * through addSuggestion so the recipient limit still applies; no match does nothing.
     */
    fun selectSuggestionByEmail() {
        val existingSuggestion: SuggestedItemPrivateShareVo? =
            suggestions.value!!.firstOrNull { it.email.equals(other = searchText.value, ignoreCase = true) }
        if (existingSuggestion != null) {
            addSuggestion(existingSuggestion)
        }
    }

    fun clearSearchText() {
        searchText.value = ""
    }

    fun stopSharing() {
        isSharing.value = false
    }

    fun dismissLimitReached() {
        limitReached.value = false
    }

    /**
     * Works on the first share item only and blocks an IO thread on the Rx call, capturing its
     * error so runCatching sees the failure. On success it emits aclId once through shareResult,
     * drops the link locally and refreshes the favorites widget if any item is a favorite.
     */
    fun stopLinkShare(aclId: Long) {
        viewModelScope.launch {
            setLoading(true)
            runCatching {
                val firstFile: PrivateShareItem = shareItems.first()
                withContext(Dispatchers.IO) {
                    var failure: Throwable? = null
                    fileSystemModel.fetchFileVersion(
                        fileAccountUuid = firstFile.accountUuid,
                        fileUuid = firstFile.fileUuid,
                        versionId = aclId
                    ).blockingSubscribe({ }, { failure = it })
                    // Rethrowing here turns the Rx error callback into a failed runCatching
                    // result.
                    failure?.let { throw it }
                }
            }.onSuccess {
                setLoading(false)
                shareResult.value = OnceValue(aclId)

                analytics.analyticsTracker.logResultEvent(eventCategory = "Functions", eventAction = "Stop Link Share", success = true)
                removeLinkShare(aclId)
            }.onFailure { error ->
                setLoading(false)
                analytics.analyticsTracker.logResultEvent(eventCategory = "Functions", eventAction = "Stop Link Share", success = false)
                handleError(error)
            }
        }
    }

    fun getLinkShareItems(): List<SharedLinkItemPrivateShareVo> = linkShareItems

    fun getExpiryDateText(): MediatorLiveData<String> = expiryDateText

    fun getSelectedRole(): MutableLiveData<String> = selectedRole

    fun getErrorCode(): MutableLiveData<Int> = errorCode

    fun getExpiryDate(): MutableLiveData<Long> = expiryDate

    /**
     * Runs only when exactly one item is shared; with several items nothing is loaded. On an empty
     * list, first() throws inside runCatching and the failure goes to handleError.
     */
    fun loadFileDetails() {
        if (shareItems.size > 1) {
            return
        }
        viewModelScope.launch {
            runCatching {
                setLoading(true)
                val firstFile: PrivateShareItem = shareItems.first()

                fileSystemModel.getFileInfo(
                    uuid = firstFile.fileUuid,
                    accountUuid = firstFile.accountUuid
                )
            }.onSuccess { fileInfo: FileInfoEntity ->
                setLoading(false)

                // The code treats permissions as required; a null value throws here, outside
                // runCatching.
                val permissions: PermissionEntity = fileInfo.permissions!!
                canSharePrivately = BitFlags.INSTANCE.hasFlag(permissions.bitmask, 1024)

                // Members are replaced only when private sharing is allowed and the list is
                // non-empty; otherwise the earlier personItems are kept.
                if (canSharePrivately && !fileInfo.members.isNullOrEmpty()) {
                    personItems.clear()
                    personItems += fileInfo.members.map {
                        TypeMapper.convertTo(it, MemberItemPrivateShareVo::class.java)
                    }
                }
                canShareLink = BitFlags.INSTANCE.hasFlag(permissions.bitmask, 128)
                if (canShareLink) {
                    // Links are cleared whenever link sharing is allowed, so a null links list
                    // leaves the list empty.
                    linkShareItems.clear()
                    fileInfo.links?.let { links ->
                        linkShareItems += links.map {
                            TypeMapper.convertTo(it, SharedLinkItemPrivateShareVo::class.java)
                        }
                    }
                }
                updateVisibleItems()
            }.onFailure { error ->
                setLoading(false)
                handleError(error)
            }
        }
    }

    fun getShareLinkResult(): MutableLiveData<OnceValue<List<String>>> = shareLinkResult

    /**
     * Yields the default_size dimension for an empty state and no padding otherwise.
     */
    fun getPaddingFor(isEmpty: Boolean): Int =
        if (isEmpty) resourcesResolver.getDimension(R.dimen.default_size) else 0

    fun getTitle(): MutableLiveData<String> = title

    fun getMessageText(): MutableLiveData<Int> = messageText

    fun getRemainingChars(): MediatorLiveData<String> = remainingChars

    fun getSearchText(): MutableLiveData<String> = searchText

    fun getSelectedRecipients(): MutableLiveData<MutableList<SuggestedItemPrivateShareVo>> = selectedRecipients

    fun getExpiryOption(): MutableLiveData<String> = expiryOption

    fun getShareItems(): List<PrivateShareItem> = shareItems

    fun getShareResult(): MutableLiveData<OnceValue<Long>> = shareResult

    fun getVisibleLinks(): MutableLiveData<List<SharedLinkItemPrivateShareVo>> = visibleLinks

    fun getLinksSeeMoreText(): MutableLiveData<SpannableString?> = linksSeeMoreText

    fun getVisiblePersons(): MutableLiveData<List<MemberItemPrivateShareVo>> = visiblePersons

    fun getPersonsSeeMoreText(): MutableLiveData<SpannableString?> = personsSeeMoreText

    fun getSuggestions(): MutableLiveData<List<SuggestedItemPrivateShareVo>> = suggestions

    fun searchContacts() {
        // The query is read before launching, so text typed afterwards does not change this
        // request.
        val query: String? = searchText.value
        viewModelScope.launch {
            runCatching {
                contacts = fileSystemModel.fetchShareContacts(query = query).toMutableList()
            }.onSuccess {
                // postValue is used, so the update reaches observers on a later main-thread pass
                // rather than immediately.
                suggestions.postValue(contacts.map {
                    TypeMapper.convertTo(it, SuggestedItemPrivateShareVo::class.java)
                })
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    fun getCustomExpiry(): MediatorLiveData<Boolean> = customExpiry

    fun getFilteredSuggestions(): MediatorLiveData<Boolean> = filteredSuggestions

    fun getShareRestricted(): MutableLiveData<Boolean> = shareRestricted

    fun getShareEnabled(): MediatorLiveData<Boolean> = shareEnabled

    fun getHasLinks(): MediatorLiveData<Boolean> = hasLinks

    fun getHasPersons(): MediatorLiveData<Boolean> = hasPersons

    fun getSharing(): MutableLiveData<Boolean> = isSharing

    fun getLimitReached(): MutableLiveData<Boolean> = limitReached

    /**
     * Removal uses equals on the item, not the id comparison used by addRecipient.
     */
    fun removeRecipient(item: SuggestedItemPrivateShareVo) {
        val recipients: MutableList<SuggestedItemPrivateShareVo> = selectedRecipients.value!!
        recipients.remove(element = item)
        selectedRecipients.value = recipients
    }

    /**
     * Expiry option, expiry date and message count are left as they are.
     */
    fun resetForm() {
        title.value = ""
        selectedRecipients.value = ArrayList()
        searchText.value = ""
        selectedRole.value = "VIEWER"
    }

    /**
     * A custom expiry is sent only when the option is "CUSTOM" and a date is set; in that case
     * duration is null. Otherwise duration carries the option string, e.g. "NO_EXPIRE", and
     * expireDate is null. "CUSTOM" with no date sends duration "CUSTOM".
     */
    fun submitShare() {
        val selectedOption: String? = expiryOption.value
        val customDate: Long? = if (selectedOption == "CUSTOM") expiryDate.value else null
        var duration: String? = selectedOption
        var expires: String? = null

        if (customDate != null) {
            // Pattern gives a timestamp with milliseconds and a numeric zone offset such as +0300,
            // in the device's default time zone.
            val format: SimpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.ROOT
            )
            expires = format.format(customDate)
        }

        // Ensures duration and expireDate are never both set in the request.
        duration = if (expires == null) duration else null
        val request: PrivateShareFilesEntity = PrivateShareFilesEntity().apply {
            this.type = "FILE"
            this.invitationMessage = title.value
            // Every shared item becomes one request entry, and every selected recipient becomes an
            // invitee with the role captured when they were added.
            this.items = shareItems.map { PrivateShareItemEntity(it.accountUuid, it.fileUuid) }
            this.duration = duration
            this.expireDate = expires
            this.invitees = selectedRecipients.value!!.map {
                PrivateSharePersonEntity(it.id, it.role, it.shareType)
            }
        }
        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.ShareWithPeople)
        viewModelScope.launch {
            setLoading(true)
            runCatching {
                fileSystemModel.sharePrivately(request)
            }.fold(
                onSuccess = {
                    shareLinkResult.value = OnceValue(ArrayList(shareItems.map { it.fileUuid }))

                    analytics.analyticsTracker.logGAEvent(eventCategory = "Functions", eventAction = "Share Privately", eventLabel = "Success")
                    setLoading(false)
                    cancelJobs()
                    val hasFavorite: Boolean = shareItems.any { it.isFavorite }
                    if (hasFavorite) {
                        // On success the shared file uuids are emitted once, jobs are cancelled
                        // and the favorites widget reloads if any item is a favorite.
                        favoritesWidgetUpdater.startLoad()
                    }
                },
                onFailure = { error ->
                    setLoading(false)
                    val errorCode: Int? = ErrorMessageMapper.extractErrorCodeDefault(
                        exception = error,
                        gson = gson
                    )
                    if (errorCode in listOf(4118, 4116, 5101, 5102, 4115, 4109)) {
                        // The listed error codes are shown through errorCode and the limit notice
                        // instead of the generic error handling.
                        this@SharePrivateViewModel.errorCode.value = errorCode
                        showLimitReached()
                    } else {
                        handleError(error)
                    }
                }
            )
        }
    }

    fun startSharing() {
        isSharing.value = true
    }

    companion object
}
