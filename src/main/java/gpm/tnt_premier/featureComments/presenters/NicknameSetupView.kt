/*
 * Declares the three commands the nickname presenter sends to its screen. AddToEndSingleStrategy
 * keeps only the latest command of each kind, to replay to a newly attached view.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NicknameSetupView : MvpView {

    fun setProcessing(processing: Boolean)

    fun setInputFocused(focused: Boolean)

    fun setError(text: String)
}
