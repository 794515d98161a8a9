/*
 * Declares the one command the help screen accepts. Its strategy keeps only the latest item list
 * for replay.
 */
package gpm.tnt_premier.featureSettings.help.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem

interface HelpView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setItems(items: List<SettingsTargetItem>)
}
