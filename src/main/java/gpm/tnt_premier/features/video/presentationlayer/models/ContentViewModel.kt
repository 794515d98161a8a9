/*
 * Loads one film's data and publishes each step as States (Pending, Success, Fail or InvalidData)
 * through a single LiveData. load collects the film-entity use case flow in viewModelScope, while
 * loadForPlayer asks the video manager for player meta info through a callback. Both entry points
 * save the film id first and ignore a repeat request for the same id, and retry clears that id so
 * loading runs again. The managers and the use case are taken from Injector on first use.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.usecases.GetFilmEntityUseCase
import gpm.tnt_premier.objects.FilmVideo

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import one.premier.base.injector.Injector

class ContentViewModel : ViewModel() {

    /**
     * Posts Pending, then either Fail with the callback's error when no entity arrives, or stores
     * the entity as filmEntity and posts Success; postValue works from any thread the callback
     * runs on.
     */
    protected fun loadPlayerMetaInfo(filmId: String, videoId: String) {
        state.postValue(Pending())
        videoManager.getPlayerMetainfo(filmId, videoId) { entity, error ->
            // a missing entity means the request failed
            val states = when (entity) {
                null -> Fail(error)
                else -> {
                    filmEntity = entity
                    Success(entity)
                }
            }
            state.postValue(states)
        }
    }

    /**
     * Id of the last requested film, compared by load and loadForPlayer to skip repeats and
     * cleared by retry.
     */
    private var currentFilmId: String? = null
    private var currentFilm: FilmEntity? = null
    /**
     * Cancelled before each new load so an older film's result cannot overwrite a newer one.
     */
    private var loadJob: Job? = null

    var filmEntity: FilmEntity?
        get() = currentFilm
        set(value) {
            currentFilm = value
        }

    protected var filmId: String?
        get() = currentFilmId
        set(value) {
            currentFilmId = value
        }

    fun filmType(): String? {
        return currentFilm?.film?.type?.name
    }

    /**
     * Resolved from Injector on first access rather than at construction.
     */
    private val videoManagerLazy = lazy { Injector.inject(null, VideoManager::class.java) }
    protected val videoManager: VideoManager
        get() = videoManagerLazy.value

    private val accountManagerLazy = lazy { Injector.inject(null, AccountManager::class.java) }
    fun isChild(): Boolean {
        return accountManager.isChildProfile
    }

    protected val accountManager: AccountManager
        get() = accountManagerLazy.value

    private val filmEntityUseCaseLazy = lazy { Injector.inject(null, GetFilmEntityUseCase::class.java) }
    protected val getFilmEntityUseCase: GetFilmEntityUseCase
        get() = filmEntityUseCaseLazy.value

    private val stateLiveData = MutableLiveData<States<FilmEntity>>()

    protected val state: MutableLiveData<States<FilmEntity>>
        get() = stateLiveData

    fun state(): LiveData<States<FilmEntity>> {
        return stateLiveData
    }

    /**
     * Returns at once when filmId equals the saved id, which includes a null id before anything
     * was loaded.
     */
    fun load(filmId: String?, srn: Int? = null) {

        if (filmId == currentFilmId) {
            return
        }

        // save current filmId
        currentFilmId = filmId
        // load films models
        loadJob?.cancel()
        loadJob = getFilmEntityUseCase
            .execute(filmId)
            .onStart { state.postValue(Pending()) }
            .onEach { filmEntity ->
                filmEntity.seasons?.let { seasonsInfo ->
                    val index: Int? = seasonsInfo.seasons?.indexOfFirst {
                        it.number == srn
                    }
                    // selectedSeason is one-based: with seasons numbered 1, 2, 3 and srn 2, the
                    // index is 1 and the result is 2. With no match it becomes the count plus one
                    // (4 here) if the last viewed video is EXCLUSIVE, otherwise null.
                    seasonsInfo.selectedSeason = if (index !== null && index >= 0
                    ) (index as? Int ?: 0) + 1
                    else {
                        if (filmEntity.lastViewedVideo?.typeInfo?.id == FilmVideo.Type.EXCLUSIVE.id)
                            filmEntity.seasons?.seasons?.size?.plus(1)
                        else null
                    }
                }
                // Stored before Success is posted so filmEntity matches what observers receive.
                currentFilm = filmEntity
                state.postValue(Success(filmEntity))
            }
            .catch { error ->
                state.postValue(Fail(error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Saves the id before validating, so after a blank videoId posts InvalidData, another call
     * with the same filmId is ignored.
     */
    fun loadForPlayer(filmId: String?, videoId: String?) {

        if (filmId == currentFilmId) {
            return
        }

        currentFilmId = filmId

        if (!filmId.isNullOrBlank() && !videoId.isNullOrBlank()) {
            loadPlayerMetaInfo(filmId, videoId)
        } else {
            state.postValue(InvalidData())
        }

    }

    fun profileId(): String? {
        return accountManager.profileId
    }

    /**
     * Retries state loading, using the given id when no film id is saved.
     */
    fun retry(fallbackId: String?) {

        // The saved id wins over fallbackId; clearing it afterwards lets load pass its same-id
        // check.
        val loadId = currentFilmId ?: fallbackId

        // reset current saved filmId
        currentFilmId = null
        // load
        load(loadId)
    }

}
