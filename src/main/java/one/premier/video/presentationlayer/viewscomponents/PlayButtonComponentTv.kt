/*
 * Renders the TV play button from a seasons state. Each handle call computes a title from the film
 * entity, its history and its local history. It then pushes a Success state with the play icon and
 * the gold-to-black color to the binder.
 */
package one.premier.video.presentationlayer.viewscomponents

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder
import one.premier.video.presentationlayer.seasons.SeasonsState

class PlayButtonComponentTv(
    val play: TopIconButtonBinder,
    override val controller: IPlayButtonController,
    override val listener: IPlayButtonComponent.IListener,
) : IPlayButtonComponent {

    override var currentState: SeasonsState? = null

    override fun handle(oldState: SeasonsState?, newState: SeasonsState) {
        val buttonName = getPlayButtonTitle(
            newState.filmEntity,
            newState.history,
            newState.localHistory,
        )
        play.updateState(
            TopIconButtonBinder.States.Success(
                icon = R.drawable.ic_button_play,
                title = buttonName,
                colorResourceId = R.color.color_gold_to_black,
            )
        )
        // The click listener is reattached on every state update, and clicks go to
        // handlePlayClick.
        play.setOnClickListener { handlePlayClick() }
    }
}
