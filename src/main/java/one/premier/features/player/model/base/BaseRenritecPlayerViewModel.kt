/*
 * Runs a player screen as a redux-style store: each PlayerAction passes through the PlayerReducer
 * and the middlewares that addMiddlewares registers by action class during construction. The
 * before- and after-dispatch hooks pass each action and state to the analytics handler, and the
 * after hook also passes the reduced state to the info provider. Only the media content source
 * survives process recreation through the SavedStateHandle. When the view model is cleared,
 * analytics is told the screen closed and the state is reset to the subclass's initialState.
 */
package one.premier.features.player.model.base

import androidx.annotation.CallSuper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import one.premier.base.redux.viewmodels.BaseReduxViewModel
import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.analytics.common.PlayerActionsAnalyticsHandler
import one.premier.features.player.analytics.common.PlayerLoadingEventsAnalyticsHandler
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.feature.HandleErrorActionDelegate
import one.premier.features.player.middlewares.delegates.feature.MediaItemTransitionDelegate
import one.premier.features.player.middlewares.delegates.feature.PlayContentActionDelegate
import one.premier.features.player.middlewares.delegates.feature.PreloadNeighborsMiddleware
import one.premier.features.player.middlewares.delegates.ui.ErrorUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnPauseClickedUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnPlayClickedUiActionDelegate
import one.premier.features.player.provider.DeviceConfigProvider
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.reducers.PlayerReducer
import one.premier.features.player.utils.printDiff
import one.premier.features.player.wrapper.PlayerManager
import org.koin.java.KoinJavaComponent
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider
import kotlin.reflect.KClass

abstract class BaseRenritecPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    initialState: PlayerState,
) : BaseReduxViewModel<PlayerState, PlayerAction, SideEffect>(
    reducer = PlayerReducer(),
    savedStateHandle = savedStateHandle,
    initialState = initialState
) {

    /**
     * Each `by inject()` delegate resolves lazily from the global Koin container on first access,
     * not at construction.
     */
    val deviceConfig: DeviceConfigProvider by KoinJavaComponent.getKoin().inject()
    val playerManager: PlayerManager by KoinJavaComponent.getKoin().inject()
    val playerInfoProvider: PlayerDomainInfoProvider by KoinJavaComponent.getKoin().inject()
    val playerActionsAnalyticsHandler: PlayerActionsAnalyticsHandler by KoinJavaComponent.getKoin().inject()
    val playerLoadingEventsAnalyticsHandler: PlayerLoadingEventsAnalyticsHandler by KoinJavaComponent.getKoin().inject()

    /**
     * This is the template used to rebuild state in restoreState and clearData, separate from the
     * constructor's initialState argument.
     */
    abstract val initialState: PlayerState

    val surfaceViewProvider: PlayerSurfaceViewProvider
        get() = playerManager.surfaceProvider

    override val logTag: String get() = "PLAYER_STATE_TAG"

    /**
     * Exclusion compares exact classes, so subclasses of a listed class are still logged.
     */
    override fun logAction(action: PlayerAction, prefix: String?) {
        if (action::class in unloggedActionClasses) return

        // Branch order matters: for example, Feature.ResumePoint must precede the general Feature
        // check to get its own "Feature.ResumePoint." prefix. The computed category replaces the
        // incoming prefix.
        val other = when (action) {
            is Feature.ResumePoint -> "Feature.ResumePoint."
            is UpdateAction.UpdateResumePointState -> "Update.UpdateResumePointState."
            is Feature -> "Feature."
            is UI -> "Ui."
            is ExoAction -> "ExoAction."
            is UpdateAction -> "UpdateAction."
            is SideEffect -> "SideEffect."
        }

        super.logAction(action, other)
    }

    override fun logStateDiff(oldState: PlayerState, newState: PlayerState) {
        oldState.printDiff(newState)
    }

    /**
     * addMiddlewares runs while the base class is being constructed, so subclass overrides execute
     * before the subclass's own initializers and init blocks.
     */
    init {
        playerStateLogger
        addMiddlewares()
    }

    @CallSuper
    override fun onAfterDispatch(action: PlayerAction, state: PlayerState) {
        // The info provider receives the state after the reducer has applied the action.
        playerInfoProvider.onPlayerStateChanged(state)

        playerActionsAnalyticsHandler.handleAfterDispatch(state, action)
    }

    @CallSuper
    override fun onBeforeDispatch(action: PlayerAction, state: PlayerState) {
        playerActionsAnalyticsHandler.handleBeforeDispatch(state, action)
    }

    /**
     * If the key is present, a copy of initialState is returned with only mediaContentSource
     * restored, and a stored null gives a null source. If the key is absent, the result is null.
     */
    override fun restoreState(savedStateHandle: SavedStateHandle): PlayerState? {
        val mediaSource =
            if (savedStateHandle.keys().contains("MEDIA_SOURCE_STATE_KEY")) {
                initialState.copy(
                    mediaContentSource = savedStateHandle.get<MediaContentSource>("MEDIA_SOURCE_STATE_KEY"),
                )
            } else {
                null
            }
        playerStateLogger
        return mediaSource
    }

    override fun saveState(state: PlayerState, savedStateHandle: SavedStateHandle) {
        // This writes the source from the current stateValue, not from the state parameter.
        savedStateHandle["MEDIA_SOURCE_STATE_KEY"] = stateValue.mediaContentSource
    }

    @CallSuper
    open fun addMiddlewares() {
        // Each delegate is keyed by the action class it handles and receives this view model to
        // dispatch through.
        addMiddleware(UI.OnRetryErrorClicked::class, ErrorUiActionDelegate(this))
        addMiddleware(Feature.Error::class, HandleErrorActionDelegate(this))
        addMiddleware(UI.OnPlayClicked::class, OnPlayClickedUiActionDelegate(this))
        addMiddleware(UI.OnPauseClicked::class, OnPauseClickedUiActionDelegate(this))

        // Б. работа с плеером
        addMiddleware(Feature.PlayContent::class, PlayContentActionDelegate(this))

        // Passing this::stateValue as a function reference lets the delegate read the current
        // state each time it needs it, instead of a snapshot taken at registration.
        addMiddleware(Feature.MediaItemTransition::class,
            MediaItemTransitionDelegate(
                this,
                this::stateValue,
                viewModelScope,
            )
        )

        // Префетчинг соседних элементов
        addMiddleware(Feature.PreloadNeighbors::class,
            PreloadNeighborsMiddleware(this, viewModelScope)
        )
    }

    @CallSuper
    open fun clearData(shouldReleasePlayer: Boolean = true) {
        // Assigning the flow directly replaces the state without dispatching an action through the
        // reducer or middlewares. Overrides receive shouldReleasePlayer.
        internalStateFlow.value = initialState
    }

    public override fun onCleared() {
        // Analytics is notified before the state is reset.
        playerLoadingEventsAnalyticsHandler.onPlayerScreenClosed()
        clearData()
    }

    companion object {
        /**
         * Only PlayerStateChanged is kept out of the action log.
         */
        private val unloggedActionClasses: List<KClass<out SideEffect>> = listOf(
            SideEffect.PlayerStateChanged::class,
        )
    }
}
