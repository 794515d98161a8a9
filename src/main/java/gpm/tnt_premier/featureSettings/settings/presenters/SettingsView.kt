/*
 * Declares the two calls the presenter makes on the screen. The item list is kept and replayed to
 * a reattached view, while setResult is delivered only once.
 */
package gpm.tnt_premier.featureSettings.settings.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.objects.PostModel

interface SettingsView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setResult(isSuccess: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setItems(items: List<PostModel>)
}
