/*
 * Reduces video-list actions into new states by copying the previous one, starting from an empty
 * VideoListState.
 */
package one.premier.video.presentationlayer.videos

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class VideoListStore : AbstractStore<VideoListState>(VideoListState()) {

    override fun newState(oldState: VideoListState, action: IAction): VideoListState {
        // INITIALIZE clears any error, while INVALID keeps the current subtab.
        return when(action) {
            is INITIALIZE -> oldState.copy(subtab = action.subtab, error = null)
            is INVALID -> oldState.copy(error = action.error)
            else -> super.newState(oldState, action)
        }
    }
}
