/*
 * Drives the gallery detail screen. When the first view attaches, it sends the injected title to
 * the view state. It then fills the local router's container with a tab resource screen built from
 * the injected params. A back click leaves through the outer router.
 */
package gpm.tnt_premier.featureGalleryDetail.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams

import javax.inject.Inject

@InjectViewState
class GalleryDetailPresenter @Inject constructor(
    @LocalRouter private val localRouter: RouterWrapper,
    private val initData: TabResourceParams,
    private val router: RouterWrapper,
    private val title: String
) : BasePresenter<GalleryDetailView>() {

    fun onClickBack() {
        // Uses router, not localRouter, so back exits the whole gallery screen rather than
        // stepping within the nested container.
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(title)
        localRouter.replaceScreen(FeatureScreen.TabResourceFeatureScreen(initData))
    }

}
