package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.features.account.objects.ProfileConfigId
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.base.flux.IAction

sealed class UniversalGalleryActions : IAction {
    data object NeedScrollUp : UniversalGalleryActions()
    data object ScrolledUp : UniversalGalleryActions()
    data class Loading(val currentData: TabBar, val showProgressBar: Boolean) : UniversalGalleryActions()
    data class Success(val sections: List<GallerySectionInfo>) : UniversalGalleryActions()
    data class Fail(val error: Throwable) : UniversalGalleryActions()
    data class UpdateUserSubscription(val hasSubscription: Boolean) : UniversalGalleryActions()
    data class ProfileId(val cachedProfileId: ProfileConfigId) : UniversalGalleryActions()
    /**
     * Both null clears the saved position.
     */
    data class UpdateListPosition(
        val firstVisibleItemIndex: Int?,
        val firstVisibleItemScrollOffset: Int?
    ) : UniversalGalleryActions()
    data class SaveSportChannelId(val channelId: Int) : UniversalGalleryActions()
}
