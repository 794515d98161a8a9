/*
 * Declares the calls the presenter makes on the web page screen. Each uses AddToEndSingleStrategy,
 * so only the latest call of each kind is kept and replayed when a view attaches again.
 */
package gpm.tnt_premier.featureSettings.link.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.objects.ProcessingState

interface WebLinkView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun loadUrl(url: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)
}
