/*
 * View contract for the restore screen, with progress display as its only command.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface RestoreSubscriptionsView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the latest showProgress command queued for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(isShow: Boolean)
}
