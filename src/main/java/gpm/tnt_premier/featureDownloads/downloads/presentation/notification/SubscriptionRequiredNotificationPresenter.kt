/*
 * Presenter behind the subscription-required notification. It is built by injection with no
 * dependencies, and its view has no commands.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import javax.inject.Inject

@InjectViewState
class SubscriptionRequiredNotificationPresenter @Inject constructor() : BasePresenter<SubscriptionRequiredNotificationView>() {

    fun onChangeProfilePressed() {
    }
}
