package one.premier.video.presentationlayer.videos

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class UniversalGalleryStore : AbstractStore<UniversalGalleryState>(UniversalGalleryState()) {

    /**
     * Only Success clears isSwipeRefresh. needScrollUp is a one-shot request: NeedScrollUp sets
     * it and ScrolledUp clears it.
     */
    override fun newState(oldState: UniversalGalleryState, action: IAction): UniversalGalleryState = when (action) {
        is UniversalGalleryActions.Loading -> oldState.copy(
            pageInfoState = Pending(),
            isSwipeRefresh = action.showProgressBar,
            currentData = action.currentData
        )
        is UniversalGalleryActions.Success -> oldState.copy(pageInfoState = Success(action.sections), isSwipeRefresh = false)
        is UniversalGalleryActions.Fail -> oldState.copy(pageInfoState = Fail(action.error))
        is UniversalGalleryActions.ProfileId -> oldState.copy(cachedProfileConfigId = action.cachedProfileId)
        is UniversalGalleryActions.UpdateListPosition -> oldState.copy(
            firstVisibleItemIndex = action.firstVisibleItemIndex,
            firstVisibleItemScrollOffset = action.firstVisibleItemScrollOffset
        )
        is UniversalGalleryActions.UpdateUserSubscription -> oldState.copy(hasSubscription = action.hasSubscription)
        is UniversalGalleryActions.NeedScrollUp -> oldState.copy(needScrollUp = true)
        is UniversalGalleryActions.ScrolledUp -> oldState.copy(needScrollUp = false)
        is UniversalGalleryActions.SaveSportChannelId -> oldState.copy(sportChannelId = action.channelId)
        else -> super.newState(oldState, action)
    }
}
