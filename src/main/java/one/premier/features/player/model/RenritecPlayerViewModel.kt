/*
 * Routes player actions in two stages. applyMiddleware first passes each action through
 * actionAnalytics.processAction, then routes the returned action by kind. UI and Feature subtypes
 * go to a matching delegate or to a direct dispatch, SideEffect goes to emitSideEffect, and
 * anything else is dropped. reduceState maps UpdateAction subtypes and ExoAction to reducers that
 * build the next PlayerState, and returns the current state unchanged for everything else.
 * Delegates and reducers are created lazily on the first action that needs them, and onCleared
 * releases the players and notifies the event bus.
 */
package one.premier.features.player.model

import one.premier.base.injector.Injector
import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.eventholder.PremierPlayerEvent
import one.premier.features.player.eventholder.PremierPlayerEventBus
import one.premier.features.player.middlewares.delegates.feature.FragmentLifecycleActionDelegate
import one.premier.features.player.middlewares.delegates.feature.FullscreenModeChangedActionDelegate
import one.premier.features.player.middlewares.delegates.feature.HandleErrorActionDelegate
import one.premier.features.player.middlewares.delegates.feature.InitPlayerActionDelegate
import one.premier.features.player.middlewares.delegates.feature.ObserveFullscreenModeActionDelegate
import one.premier.features.player.middlewares.delegates.feature.PlayContentActionDelegate
import one.premier.features.player.middlewares.delegates.feature.PreparePlayerDataDelegate
import one.premier.features.player.middlewares.delegates.feature.ReviewComponentActionDelegate
import one.premier.features.player.middlewares.delegates.feature.ViewCuePointsDelegate
import one.premier.features.player.middlewares.delegates.ui.AuthCompletedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.ChangeProfileCompletedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.ConfigurationOrientationChangedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.CuePointUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.DriveWarningCloseUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnDialogOpenedDelegate
import one.premier.features.player.middlewares.delegates.ui.OnFragmentResumedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnPauseClickedUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnPipClickedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnPlayClickedUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.PictureInPictureModeChangedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.RequestPinCodeCompletedActionDelegate
import one.premier.features.player.middlewares.delegates.ui.ScreenOpenedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.SensorOrientationChangedActionDelegate
import one.premier.features.player.middlewares.delegates.ui.SettingClickedUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.SubscriptionCompletedUIActionDelegate
import one.premier.features.player.provider.ProgressHolderImpl
import one.premier.features.player.reducers.ChangeOrientationReducer
import one.premier.features.player.reducers.ChangePictureInPictureStateReducer
import one.premier.features.player.reducers.CuePointsReducer
import one.premier.features.player.reducers.ErrorReducer
import one.premier.features.player.reducers.ExoPlayerEventsReducer
import one.premier.features.player.reducers.PlayerSettingsReducer
import one.premier.features.player.reducers.RestrictionReducer
import one.premier.features.player.reducers.StageUpdateActionReducer
import one.premier.features.player.reducers.UpdateVideoDataReducer
import one.premier.features.player.statanalytics.ActionAnalytics

/**
 * Relies on members of AbstractPlayerViewModel: dispatch, currentValue, player, playerWrapperPool
 * and emitSideEffect. It overrides applyMiddleware for delegated work and reduceState for state
 * transitions.
 */
class RenritecPlayerViewModel : AbstractPlayerViewModel() {

    /**
     * Resolved through Injector with a null first argument on first access. In this class the bus
     * is read only in onCleared, so unless something touched it earlier, resolution happens while
     * the view model is being cleared.
     */
    private val eventBus by lazy {
        Injector.inject(null, PremierPlayerEventBus::class.java)
    }

    /**
     * Read on every applyMiddleware call, so it is resolved when the first action arrives, before
     * any routing happens.
     */
    private val actionAnalytics by lazy {
        Injector.inject(null, ActionAnalytics::class.java)
    }

    /**
     * Used here only in onCleared to clear stored progress, so, like eventBus, it may first be
     * resolved during clearing.
     */
    private val progressHolder by lazy {
        Injector.inject(null, ProgressHolderImpl::class.java)
    }

    /**
     * Each reducer is built on first use by the matching update action in reduceState, then reused
     * for every later action of that kind for the life of this view model.
     */
    private val stageUpdateReducer by lazy {
        StageUpdateActionReducer()
    }

    private val orientationReducer by lazy {
        ChangeOrientationReducer()
    }

    private val restrictionReducer by lazy {
        RestrictionReducer()
    }

    private val playerSettingsReducer by lazy {
        PlayerSettingsReducer()
    }

    private val pictureInPictureStateReducer by lazy {
        ChangePictureInPictureStateReducer()
    }

    private val cuePointsReducer by lazy {
        CuePointsReducer()
    }

    private val updateVideoDataReducer by lazy {
        UpdateVideoDataReducer()
    }

    private val exoPlayerEventsReducer by lazy {
        ExoPlayerEventsReducer()
    }

    private val errorReducer by lazy {
        ErrorReducer()
    }

    /**
     * Most delegates are given the ::currentValue reference at construction and receive it again
     * in every consume call. Passing the reference rather than a value lets them read the state as
     * it is when they run, not when they were built.
     */
    private val screenOpenedDelegate by lazy {
        ScreenOpenedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val onFragmentResumedDelegate by lazy {
        OnFragmentResumedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val fragmentLifecycleDelegate by lazy {
        FragmentLifecycleActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val sensorOrientationChangedDelegate by lazy {
        SensorOrientationChangedActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val configurationOrientationChangedDelegate by lazy {
        ConfigurationOrientationChangedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val observeFullscreenModeDelegate by lazy {
        ObserveFullscreenModeActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val fullscreenModeChangedDelegate by lazy {
        FullscreenModeChangedActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val pictureInPictureModeChangedDelegate by lazy {
        PictureInPictureModeChangedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val onPipClickedDelegate by lazy {
        OnPipClickedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val preparePlayerDataDelegate by lazy {
        PreparePlayerDataDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val initPlayerDelegate by lazy {
        InitPlayerActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val authCompletedDelegate by lazy {
        AuthCompletedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val requestPinCodeCompletedDelegate by lazy {
        RequestPinCodeCompletedActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val subscriptionCompletedDelegate by lazy {
        SubscriptionCompletedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val driveWarningCloseDelegate by lazy {
        DriveWarningCloseUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val changeProfileCompletedDelegate by lazy {
        ChangeProfileCompletedUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val cuePointUIDelegate by lazy {
        CuePointUIActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    private val viewCuePointsDelegate by lazy {
        ViewCuePointsDelegate(
            getCurrentValue = ::currentValue
        )
    }

    /**
     * Built without getCurrentValue, unlike most delegates. It still gets ::currentValue through
     * consume when Feature.ProcessReviewComponentTrigger arrives.
     */
    private val reviewComponentDelegate by lazy {
        ReviewComponentActionDelegate()
    }

    private val settingClickedDelegate by lazy {
        SettingClickedUiActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    /**
     * No constructor arguments; it receives state access only through consume for
     * Feature.PlayContent.
     */
    private val playContentDelegate by lazy {
        PlayContentActionDelegate()
    }

    private val handleErrorDelegate by lazy {
        HandleErrorActionDelegate(
            getCurrentValue = ::currentValue
        )
    }

    /**
     * Handles only UI.OnPlayClicked. Like the pause delegate below, it takes no constructor
     * arguments.
     */
    private val onPlayClickedDelegate by lazy {
        OnPlayClickedUiActionDelegate()
    }

    private val onPauseClickedDelegate by lazy {
        OnPauseClickedUiActionDelegate()
    }

    /**
     * Holds an OnDialogOpenedDelegate, and in this class it is consumed only for
     * UI.OnSelectPaymentDialogOpened.
     */
    private val onPaymentDialogOpenedDelegate by lazy {
        OnDialogOpenedDelegate()
    }

    /**
     * Routing uses what processAction returns, not the incoming action, so the analytics step
     * decides which branch runs. The outer when and the nested whens are statements, not
     * expressions. A UI or Feature subtype with no branch of its own therefore does nothing
     * instead of failing to compile. The final else drops UpdateAction and ExoAction here, because
     * those are handled in reduceState.
     */
    override fun applyMiddleware(action: PlayerAction) {
        // Every delegate call below passes ::currentValue so the delegate can read the latest
        // state, and the narrowed sentAction so it gets the concrete subtype.
        when (val sentAction = actionAnalytics.processAction(::currentValue, action)) {
            is UI -> when (sentAction) {
                is UI.ScreenOpened -> screenOpenedDelegate.consume(::currentValue, sentAction)
                is UI.SensorOrientationChanged -> sensorOrientationChangedDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is UI.ConfigurationOrientationChanged -> configurationOrientationChangedDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is UI.AuthCompleted -> authCompletedDelegate.consume(::currentValue, sentAction)

                is UI.RequestPinCodeCompleted -> requestPinCodeCompletedDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is UI.SubscriptionCompleted -> subscriptionCompletedDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is UI.DriveWarningCloseClicked -> driveWarningCloseDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is UI.ChangeProfileCompleted -> changeProfileCompletedDelegate.consume(
                    ::currentValue, sentAction
                )

                is UI.ChangeProfile.OnExitClicked -> dispatch(SideEffect.Finish)

                is UI.OnChangeProfileClicked -> dispatch(SideEffect.ChangeProfile)

                is UI.OnResume -> onFragmentResumedDelegate.consume(::currentValue, sentAction)
                is UI.LifecycleAction -> fragmentLifecycleDelegate.consume(::currentValue, sentAction)
                is UI.OnPictureInPictureModeChanged -> pictureInPictureModeChangedDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is UI.OnPipClicked -> onPipClickedDelegate.consume(::currentValue, sentAction)

                is UI.CuePointUIAction -> cuePointUIDelegate.consume(::currentValue, sentAction)

                // Extreme positions mark the controls as shown or hidden for cue point interaction
                is UI.ShowControls -> {
                    // Dispatches an update action instead of calling a delegate. reduceState sends
                    // it to cuePointsReducer if InteractPositionCuePoint is a CuePointStateAction;
                    // otherwise it leaves the state unchanged.
                    dispatch(
                        UpdateAction.InteractPositionCuePoint(
                            position = if (sentAction.isShowed) {
                                // Kotlin's Double-to-Long conversion saturates, so
                                // Double.MAX_VALUE.toLong() yields Long.MAX_VALUE
                                // (9223372036854775807). Shown controls therefore get the top end
                                // of the Long range.
                                Double.MAX_VALUE.toLong()
                            } else {
                                // Hidden controls get the bottom end of the Long range, so the two
                                // cases sit at opposite extremes.
                                Long.MIN_VALUE
                            }
                        )
                    )
                }

                is UI.Settings -> settingClickedDelegate.consume(::currentValue, sentAction)
                is UI.OnPlayClicked -> onPlayClickedDelegate.consume(::currentValue, sentAction)
                is UI.OnPauseClicked -> onPauseClickedDelegate.consume(::currentValue, sentAction)
                is UI.OnSelectPaymentDialogOpened -> onPaymentDialogOpenedDelegate.consume(::currentValue, sentAction)

                is UI.OnRestrictionsHidden -> {
                    // The restrictions carried by the hidden event are turned into
                    // RestrictionUpdated, which reduceState hands to restrictionReducer.
                    dispatch(UpdateAction.RestrictionUpdated(sentAction.restrictions))
                }
            }

            is Feature -> when (sentAction) {
                is Feature.PreparePlayerData -> preparePlayerDataDelegate.consume(::currentValue, sentAction)
                is Feature.InitPlayer -> initPlayerDelegate.consume(::currentValue, sentAction)
                is Feature.PlayContent -> playContentDelegate.consume(::currentValue, sentAction)
                is Feature.HandleError -> handleErrorDelegate.consume(::currentValue, sentAction)
                is Feature.FullscreenModeChanged -> fullscreenModeChangedDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is Feature.ObserveFullscreenMode -> observeFullscreenModeDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is Feature.CuePointFeatureAction -> viewCuePointsDelegate.consume(
                    ::currentValue,
                    sentAction
                )

                is Feature.ProcessReviewComponentTrigger -> reviewComponentDelegate.consume(
                    ::currentValue,
                    sentAction
                )
            }

            is SideEffect -> emitSideEffect(sentAction)

            else -> Unit
        }
    }

    /**
     * player is nullable. Without a player this returns 0, the same value as a player positioned
     * at the very start, so callers cannot tell the two apart.
     */
    fun currentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    /**
     * Cleanup runs in a fixed order. Players are stopped and released first, then the bus
     * announces VideoFragmentClosed, then the progress holder is cleared. The base class cleanup
     * runs last, after this class's resources are gone.
     */
    override fun onCleared() {
        // Stops and releases the pooled player wrappers before any listener is told the fragment
        // closed.
        playerWrapperPool.stopAndRelease()
        // Sends VideoFragmentClosed to the player side through the bus. This line may be the first
        // use of the lazy eventBus.
        eventBus.sendEventToPlayer(PremierPlayerEvent.VideoFragmentClosed)
        // Clears stored progress after playback has been released. This may be the first use of
        // the lazy progressHolder.
        progressHolder.clear()
        // Called last so the base view model's own clearing follows this class's cleanup.
        super.onCleared()
    }

    /**
     * Branches are checked top to bottom and the first match wins. VideoQualityChanged,
     * PlaybackSpeedChanged, TextTrackChanged and AudioTrackChanged all share
     * playerSettingsReducer. ExoAction is tested only after every UpdateAction branch. Each
     * reducer receives the current state and returns the state to store.
     */
    override fun reduceState(currentState: PlayerState, action: PlayerAction): PlayerState {
        return when (action) {
            is UpdateAction.StageUpdateAction -> stageUpdateReducer.reduce(currentState, action)
            is UpdateAction.OrientationChanged -> orientationReducer.reduce(currentState, action)

            is UpdateAction.VideoQualityChanged,
            is UpdateAction.PlaybackSpeedChanged,
            is UpdateAction.TextTrackChanged,
            is UpdateAction.AudioTrackChanged -> playerSettingsReducer.reduce(
                currentState,
                action
            )

            is UpdateAction.RestrictionUpdated -> restrictionReducer.reduce(currentState, action)
            is UpdateAction.Fail -> errorReducer.reduce(currentState, action)
            is UpdateAction.PipUpdateAction -> pictureInPictureStateReducer.reduce(
                currentState,
                action
            )

            is UpdateAction.CuePointStateAction -> cuePointsReducer.reduce(
                currentState,
                action
            )

            is UpdateAction.VideoDataUpdated -> updateVideoDataReducer.reduce(
                currentState,
                action
            )

            is ExoAction -> exoPlayerEventsReducer.reduce(currentState, action)

            else -> {
                // Any unmatched action, including every UI, Feature and SideEffect action, returns
                // the same state instance, so it produces no state change.
                currentState
            }
        }
    }
}
