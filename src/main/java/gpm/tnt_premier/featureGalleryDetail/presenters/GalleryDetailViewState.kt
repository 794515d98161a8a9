/*
 * Records showTitle calls as commands that Moxy can replay, and forwards each call to every
 * attached view.
 */
package gpm.tnt_premier.featureGalleryDetail.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `GalleryDetailView$$State` : MvpViewState<GalleryDetailView>(), GalleryDetailView {

	override fun showTitle(title: String) {
		val showTitleCommand = ShowTitleCommand(title)
		// The command is queued before the empty-views check, so a title set while no view is
		// attached is still replayed when one attaches. afterApply runs only when at least one
		// view received the call.
		mViewCommands.beforeApply(showTitleCommand)

		if (mViews == null || mViews!!.isEmpty()) {
			return
		}

		for (it in mViews!!) {
			it.showTitle(title)
		}

		mViewCommands.afterApply(showTitleCommand)
	}


	open inner class ShowTitleCommand(
			val title: String
	) : ViewCommand<GalleryDetailView>("showTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: GalleryDetailView) {
			view.showTitle(title)
		}
	}

}
