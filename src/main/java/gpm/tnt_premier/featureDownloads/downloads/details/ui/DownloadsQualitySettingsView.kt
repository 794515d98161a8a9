/*
 * Declares the three calls a quality-settings screen accepts. Only setItems names a strategy: its
 * latest call alone is kept for replay.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.objects.PostModel

interface DownloadsQualitySettingsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(items: List<PostModel>)

    fun showQualityRadioGroup(show: Boolean)

    fun selectQuality(quality: Int)

}
