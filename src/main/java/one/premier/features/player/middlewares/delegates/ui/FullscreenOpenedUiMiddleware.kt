/*
 * Starts fullscreen playback when the fullscreen player screen opens. It marks the fullscreen
 * player as running and runs the shared screen-opened handling. If the action carries a media
 * content source, it then stores PiP availability and a player config, in that order, before
 * passing the source and launch options to the next step.
 */
package one.premier.features.player.middlewares.delegates.ui

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerConfig
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.base.BaseScreenOpenedUiMiddleware
import org.koin.java.KoinJavaComponent

class FullscreenOpenedUiMiddleware(dispatcher: IGenericsDispatcher<in PlayerAction>) :
    BaseScreenOpenedUiMiddleware(dispatcher) {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    override fun consume(actualState: () -> PlayerState, action: UI.ScreenOpened) {
        // Both calls run before the source check, so the running flag and screen-opened handling
        // apply even when the source is null.
        playerDomainInfoProvider.setIsFullscreenPlayerRunning(true)
        onPlayerScreenOpened(true)
        if (action.mediaContentSource == null) {
            onInvalidMediaContentSource()
            return
        }
        dispatcher.dispatch(UpdateAction.IsPipAvailableChanged(action.isPipAvailable))
        dispatcher.dispatch(
            UpdateAction.PlayerConfigUpdated(
                PlayerConfig(
                    isAdaptationForCar = action.isAdaptationForCar,
                    entryScreen = action.entryScreen,
                    isChildProfile = accountManager.isChildProfile()
                )
            )
        )
        goToNextStep(action.mediaContentSource, action.mediaLaunchOptions)
    }
}
