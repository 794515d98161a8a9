/*
 * Declares what the comments preview screen can be told: posts to show, a loading or error state,
 * and a user symbol string. Only the latest value of each call is kept for replay.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

@StateStrategyType(AddToEndSingleStrategy::class)
interface CommentsPreviewView : MvpView {
    fun setViewsData(previewViewsData: List<PostModel>)
    fun setProcessingState(state: ProcessingState)
    fun setInputUserSymbol(symbol: String)
}
