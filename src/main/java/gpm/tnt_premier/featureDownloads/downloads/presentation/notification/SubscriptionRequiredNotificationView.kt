/*
 * View contract for the subscription-required notification; it declares no methods.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView

interface SubscriptionRequiredNotificationView : MvpView {
}
