/*
 * Folds actions into ContentCardStateMobile for the mobile content card. Actions that are not card
 * actions leave the state unchanged. ClearState rebuilds the state and keeps four main-content
 * fields. Main-content actions go to a separate reducer that replaces only mainContentState. Any
 * other card action falls through to the base store.
 */
package one.premier.video.presentationlayer.contentcard.component

import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile
import one.premier.video.presentationlayer.contentcard.MainContentCardStateReducer
import one.premier.video.presentationlayer.contentcard.MainContentState
import one.premier.video.presentationlayer.contentcard.actions.ContentCardAction
import one.premier.video.presentationlayer.contentcard.actions.MainContentCardAction

class ContentCardStoreMobile : AbstractStore<ContentCardStateMobile>(initialState = ContentCardStateMobile()) {

    /**
     * Created on the first MainContentCardAction and reused for every later one.
     */
    private val mainContentCardReducer by lazy { MainContentCardStateReducer() }

    override fun newState(
        oldState: ContentCardStateMobile,
        action: IAction,
    ): ContentCardStateMobile {
        // Returning here means non-card actions are neither logged nor passed to the base store's
        // newState.
        if (action !is ContentCardAction) {
            return oldState
        }
        action.log()
        when (action) {
            // Keeps the loaded film and subscription flags, everything else goes back to defaults
            is ContentCardAction.ClearState -> {
                val mainContentState = oldState.mainContentState
                return ContentCardStateMobile(
                    MainContentState(
                        filmInitData = mainContentState.filmInitData,
                        filmEntityState = mainContentState.filmEntityState,
                        hasSubscription = mainContentState.hasSubscription,
                        hasStartSubscription = mainContentState.hasStartSubscription,
                    )
                )
            }

            is MainContentCardAction -> return oldState.copy(
                mainContentState = mainContentCardReducer.reduce(
                    oldState.mainContentState,
                    action
                )
            )

            else -> Unit
        }
        // Only card actions that are neither ClearState nor handled by the branch above reach this
        // line, and the base store decides their result.
        return super.newState(oldState, action)
    }
}
