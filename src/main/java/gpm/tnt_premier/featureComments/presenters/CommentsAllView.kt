/*
 * Declares the comments-list view: paging over PostModel items from PagingView, plus processing
 * state, view data and a person symbol. Each method defaults to AddToEndSingleStrategy unless
 * annotated otherwise.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

@StateStrategyType(AddToEndSingleStrategy::class)
interface CommentsAllView : PagingView<PostModel> {
    fun setProcessingState(state: ProcessingState)
    fun setViewsData(data: List<PostModel>)
    fun setPersonSymbol(symbol: String)
}
