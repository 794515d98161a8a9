/*
 * Declares what the downloads presenter can show on a Moxy view: the item list and error messages.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem

interface DownloadsView : MvpView {
	/**
	 * Only the latest list is kept and replayed to a reattached view.
	 */
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setDownloadItems(items: List<DownloadsItem>)

	/**
	 * Each error is delivered once and never replayed on reattach.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showError(message: String)
}
