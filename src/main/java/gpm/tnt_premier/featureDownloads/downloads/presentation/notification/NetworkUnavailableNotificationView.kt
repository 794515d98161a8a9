/*
 * Moxy view contract for the network-unavailable notification; it declares no commands.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView

interface NetworkUnavailableNotificationView : MvpView {
}
