/*
 * Hands Moxy a new GalleryDetailView$$State on every getViewState call for GalleryDetailPresenter.
 */
package gpm.tnt_premier.featureGalleryDetail.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `GalleryDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `GalleryDetailView$$State`()
	}
}
