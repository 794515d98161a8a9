/*
 * Adds mobile entry points to AppNavigator and TabNavigator: content, profile screens by id,
 * search, the profile tab, the main screen and notifications.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import android.view.View

import gpm.premier.component.presentationlayer.navigation.AppNavigator
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.objects.video.VideoData

interface INavigatorMobile : AppNavigator, TabNavigator {
    /**
     * videoData defaults to null, so callers may pass only the film data and the completion
     * callback.
     */
    fun openContentScreen(data: FilmInitData, videoData: VideoData? = null, onNavigateComplete: () -> Unit)
    fun openProfileScreen(profileScreenId: String, params: DeepLinkParams? = null)
    fun openSearch(fromView: View, source: String, query: String? = null)
    fun openProfile(navArgs: ProfileTabNavArgs?)
    fun openMainScreen()
    fun openNotifications()
}
