/*
 * Gives Moxy the generated view state for GallerySectionPresenter, which holds the commands sent
 * to GallerySectionView.
 */
package gpm.tnt_premier.featureGallery.sections.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GallerySectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GallerySectionView$$State`()
    }
}
