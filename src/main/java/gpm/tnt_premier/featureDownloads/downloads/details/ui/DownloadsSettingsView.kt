/*
 * Declares the single call the settings screen accepts, and only the latest setItems call is kept
 * for replay to an attaching view.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.objects.PostModel

interface DownloadsSettingsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(items: List<PostModel>)

}
