/*
 * View state for the network-unavailable notification; it holds no commands, since the view
 * declares none.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.viewstate.MvpViewState

class `NetworkUnavailableNotificationView$$State` : MvpViewState<NetworkUnavailableNotificationView>(),
    NetworkUnavailableNotificationView
