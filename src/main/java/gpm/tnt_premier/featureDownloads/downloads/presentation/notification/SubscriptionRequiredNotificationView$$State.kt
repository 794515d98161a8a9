/*
 * View state for SubscriptionRequiredNotificationView; since there are no view methods to record,
 * it holds no commands.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.viewstate.MvpViewState

class `SubscriptionRequiredNotificationView$$State` : MvpViewState<SubscriptionRequiredNotificationView>(), SubscriptionRequiredNotificationView {

}
