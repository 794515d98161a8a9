/*
 * Contract the About presenter drives; the single-strategy annotation keeps only the latest
 * setAboutInfo call, so it is replayed to a view that attaches again.
 */
package gpm.tnt_premier.featureSettings.about.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureSettings.about.models.AboutModel

interface AboutView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAboutInfo(model: AboutModel)
}
