/*
 * This file drives the bookmark button on a content card. loadBookmark fetches the bookmark state
 * into LiveData as Pending, then Success or Fail. onBookmarkClicked either starts a toggle (add or
 * delete) or, for a guest, parks the state in Pending until sign-in. At most one coroutine runs at
 * a time through bookmarkJob: a new load cancels the old job, while a toggle is skipped while the
 * job is set. Toggle results emit a toast string resource on a shared flow and send an analytics
 * event.
 */
package gpm.tnt_premier.features.video.presentationlayer.models.bookmarks

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.auth.AuthBookmarkClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.isAdded
import gpm.tnt_premier.uikit.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import valvovia.BookmarkData
import org.koin.java.KoinJavaComponent

class ContentCardBookmarkViewModel : BaseBookmarkViewModel() {

    /**
     * This is non-null while a load or a toggle coroutine runs. Each coroutine clears it before
     * handling its result.
     */
    internal var bookmarkJob: Job? = null

    var savedBookmarkEntity: BookmarkEntity? = null
    /**
     * This holds the state captured when a guest clicked, so it can be restored if sign-in fails.
     * Every load, toggle and result handling clears it.
     */
    private var statesBeforeAuth: States<BookmarkEntity>? = null

    /**
     * At first only the profile id is set. The film fields stay null until loadBookmark runs, so a
     * retry before that ends in Fail.
     */
    private var requestParams: BookmarkData = BookmarkData(accountManager.getProfileId(), null, null, null)

    private val contextLazy = KoinJavaComponent.getKoin().inject<Context>()
    private val stateLiveData = MutableLiveData<States<BookmarkEntity>>()
    fun loadingState(): LiveData<States<BookmarkEntity>> = stateLiveData

    /**
     * There is no replay, so a toast emitted while nobody collects is lost. The one-slot buffer
     * lets tryEmit succeed without suspending.
     */
    private val mutableToastFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val toastFlow: SharedFlow<Int> = mutableToastFlow.asSharedFlow()
    fun getBookmarkClickToastState(): SharedFlow<Int> = toastFlow

    fun loadBookmark(
        filmId: String?,
        filmType: String?,
        abVariant: String? = null,
        onSuccess: () -> Unit = {},
    ) {
        logger.debug("Going to checkBookmark filmId=$filmId, filmType=$filmType, abVariant=$abVariant")

        // Cancels any earlier load or toggle before the new one starts.
        bookmarkJob?.cancel()
        bookmarkJob = null

        stateLiveData.setValue(Pending())
        statesBeforeAuth = null

        requestParams = BookmarkData(
            accountManager.getProfileId(),
            filmId,
            filmType,
            abVariant,
        )

        bookmarkJob = viewModelScope.launch {
            val result = if (filmId != null) {
                // Guests get a local entity built from filmId alone, with no manager call.
                if (isAuthorized()) bookmarkManager.checkBookmark(filmId) else Result.success(BookmarkEntity(filmId))
            } else {
                Result.failure(Throwable("filmId is null"))
            }
            // The job is cleared before onSuccess runs. Without this, a toggle started from
            // onSuccess would see a running job and be skipped.
            bookmarkJob = null
            handleRequestResult(result)
            if (result.isSuccess) {
                onSuccess.invoke()
            }
        }
    }

    /**
     * This reloads only when the profile id differs from the one used for the last load, for
     * example after sign-in or an account switch.
     */
    @Deprecated("Пока не удалось сделать подписку на авторизацию или смену аккаунта")
    fun recheckAuthorization(contentAgeRestriction: String? = null) {
        if (requestParams.profileId != accountManager.getProfileId()) {
            logger.debug("Going to recheckAuthorization")

            // Pending here can come from a guest's click parking the state, or from a load or
            // toggle in flight. In both cases the toggle is replayed once the reload succeeds.
            val toggleBookmarkAfterCheck = stateLiveData.value is Pending

            loadBookmark(
                filmId = requestParams.filmId,
                filmType = requestParams.filmType,
                abVariant = requestParams.abVariant,
                onSuccess = {
                    if (toggleBookmarkAfterCheck) {
                        toggleBookmarkRequest(requestParams, contentAgeRestriction)
                    }
                },
            )
        }
    }

    /**
     * This does nothing while another job runs or when no bookmark is in a Success state. The
     * current bookmark is read before the state is set to Pending.
     */
    private fun toggleBookmarkRequest(requestParams: BookmarkData, contentAgeRestriction: String?) {
        val existingJob = bookmarkJob
        if (existingJob != null) {
            logger.message("Skip toggleBookmark, another request is in progress")
            return
        }

        val currentBookmarkEntity = currentBookmark
        val filmId = currentBookmarkEntity?.filmId
        val deleteId = currentBookmarkEntity?.deleteId
        if (filmId == null) {
            logger.message("Skip toggleBookmark, filmId is null")
            return
        }

        logger.debug("Going to toggleBookmark, filmId=$filmId, deleteId=$deleteId")

        stateLiveData.setValue(Pending())
        statesBeforeAuth = null

        bookmarkJob = viewModelScope.launch {
            // A bookmark without a deleteId is added; one that has a deleteId is deleted. For
            // example, deleteId null calls addBookmark(filmId) and reports isAdding true to
            // analytics.
            val result = if (deleteId == null) {
                bookmarkManager.addBookmark(filmId)
            } else {
                bookmarkManager.deleteBookmark(filmId, deleteId)
            }
            // The job is cleared before the result is handled, so a click that reacts to the new
            // state can start a toggle.
            bookmarkJob = null
            trackAndHandleResult(
                result,
                requestParams.filmId,
                requestParams.filmType,
                requestParams.abVariant,
                deleteId == null,
                contentAgeRestriction,
            )
        }
    }

    // Shows the toast, updates the state and sends the analytics event for a toggle result
    private fun trackAndHandleResult(
        result: Result<BookmarkEntity?>,
        filmId: String?,
        filmType: String?,
        abVariant: String?,
        isAdding: Boolean,
        contentAgeRestriction: String?,
    ) {
        val entity = result.getOrNull()
        // The success string shows only when the returned entity reports isAdded. A failure, a
        // null entity or an entity that is not added shows the fail string.
        mutableToastFlow.tryEmit(
            if (entity != null && entity.isAdded) R.string.favorite_snack_success else R.string.favorite_snack_fail
        )
        handleRequestResult(result)
        // Analytics is sent only for a successful result with a known film id. A missing film type
        // is sent as an empty string.
        if (result.isSuccess && filmId != null) {
            ContentEvent(
                EventAction.SUCCESS,
                if (isAdding) EventLabel.ADD_TO_BOOKMARK else EventLabel.REMOVE_FROM_BOOKMARK,
                CardEventContext.CONTENT_CARD,
                contentId = filmId,
                contentType = filmType ?: "",
                abVariant = abVariant,
                contentAgeRestriction = contentAgeRestriction,
            ).send()
        }
    }

    internal fun handleRequestResult(result: Result<BookmarkEntity?>) {
        logger.debug("handleRequestResult: result=${result.getOrNull()}, error=${result.exceptionOrNull()}")

        // Only a non-null value becomes Success. A success that carries null turns into Fail with
        // a null cause.
        val newState: States<BookmarkEntity> = result.getOrNull()?.let { Success(it) }
            ?: Fail(result.exceptionOrNull())

        statesBeforeAuth = null
        stateLiveData.setValue(newState)
    }

    fun onBookmarkClicked(
        contentAgeRestriction: String? = null,
    ): BookmarkClickResult {
        // A null state, before any load, falls into the else branch with Pending and reports
        // IsPending.
        val currentState = stateLiveData.value
        when (currentState) {
            is Fail -> {
                return BookmarkClickResult.ToggleError
            }

            is Success -> {
                if (isAuthorized()) {
                    val clickedBookmark = currentBookmark
                    toggleBookmarkRequest(requestParams, contentAgeRestriction)
                    // This is read before the toggle starts. Once state is Pending, currentBookmark
                    // is null.
                    return BookmarkClickResult.ToggleSuccess(clickedBookmark)
                } else {
                    // This is kept so handleFailureAuth can bring back the bookmark after a failed
                    // sign-in.
                    savedBookmarkEntity = currentBookmark
                    // If an earlier captured state is already stored, it wins, so a restore
                    // returns to the state before the first guest click.
                    statesBeforeAuth = statesBeforeAuth ?: stateLiveData.value
                    // Pending makes further clicks report IsPending. It is also the signal that
                    // recheckAuthorization uses to replay the toggle.
                    stateLiveData.setValue(Pending())
                    return BookmarkClickResult.AuthRequired
                }
            }

            else -> return BookmarkClickResult.IsPending
        }
    }

    /**
     * On success the parked Pending state stays until a later load, such as recheckAuthorization,
     * replaces it. On failure the captured state, if any, is restored.
     */
    fun onAuthorizationResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            // no-op
        } else {
            statesBeforeAuth?.let {
                stateLiveData.setValue(it)
            }
        }

        statesBeforeAuth = null
    }

    /**
     * This rebuilds Success from the saved bookmark rather than from statesBeforeAuth, and it
     * leaves statesBeforeAuth untouched.
     */
    fun handleFailureAuth() {
        savedBookmarkEntity?.let {
            val success: States<BookmarkEntity> = Success(it)
            stateLiveData.value = success
        }
    }

    /**
     * This starts the toggle directly, without the authorization and state checks of
     * onBookmarkClicked.
     */
    fun toggleBookmark(contentAgeRestriction: String?) {
        toggleBookmarkRequest(requestParams, contentAgeRestriction)
    }

    /**
     * This reloads with the last film parameters and passes no success callback.
     */
    fun retry() {
        loadBookmark(requestParams.filmId, requestParams.filmType, requestParams.abVariant)
    }

    fun trackBookmarkClickSignInEvent() {
        // TV devices send a generic element event. Other devices send the bookmark sign-in event
        // with the current film id and type.
        if (contextLazy.value.isTv()) {
            AuthElementClickSignInEvent("izbrannoe").send()
        } else {
            AuthBookmarkClickSignInEvent(
                requestParams.filmId,
                requestParams.filmType,
                "",
            ).send()
        }
    }

    /**
     * This is null whenever the state is not Success, including while a request is Pending.
     */
    val currentBookmark: BookmarkEntity?
        get() = (stateLiveData.value as? Success<BookmarkEntity>)?.result
}
