package gpm.tnt_premier.featureGallery.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Looked up by Moxy through the presenter's class name, so the name has to stay as is
class `MainGalleryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new MainGalleryView state on each call, so no commands are shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainGalleryView$$State`()
}
