package gpm.tnt_premier.featureGallery.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Looked up by Moxy through the presenter's class name, so the name has to stay as is
class `UniversalGalleryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Reuses the MainGalleryView state, so this presenter's views get the same commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainGalleryView$$State`()
}
