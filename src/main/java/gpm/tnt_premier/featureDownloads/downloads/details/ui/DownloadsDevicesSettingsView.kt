/*
 * Declares what a presenter can push to the devices-settings screen: a list of posts and an
 * empty-state value.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

/**
 * Under this strategy the command queue keeps only the latest call of each kind and replays it to
 * a view when it attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DownloadsDevicesSettingsView : MvpView {
    fun setItems(items: List<PostModel>)
    fun setEmptyState(state: ProcessingState)
}
