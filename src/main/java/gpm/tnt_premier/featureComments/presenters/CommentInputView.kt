/*
 * Declares what the comment input screen can be told to do. By default only the latest call of
 * each method is kept for replay, while showError is delivered just once.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureComments.models.CommentSendState

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CommentInputView : MvpView {

    fun setSendState(state: CommentSendState)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(text: String)

    fun setAvatarSymbol(symbol: String)
}
