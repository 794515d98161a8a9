/*
 * Hosts a scrollable gallery screen made of a stack of GallerySectionFragment children, which are
 * rebuilt from the section list the presenter pushes through MainGalleryView. Feed id, url and
 * title are set as arguments by newInstance, then bound into the DI module in inject, together
 * with an isInner flag read from the arguments. initUx sends swipe-refresh, error actions and the
 * last visible section back to the presenter. Visibility changes are forwarded as presenter
 * onPause/onResume calls, and wasViewHidden keeps a hidden fragment from resuming the presenter
 * when the host resumes.
 */
package gpm.tnt_premier.featureGallery.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.common.di.ItemId
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.onLastVisibleChanged
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.databinding.FragmentGalleryKidsBinding
import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryView
import gpm.tnt_premier.featureGallery.main.presenters.UniversalGalleryPresenter
import gpm.tnt_premier.featureGallery.sections.ui.GallerySectionFragment
import gpm.tnt_premier.navigation.models.BottomBarFragment
import gpm.tnt_premier.navigation.models.galleries.GalleryParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import javax.inject.Inject
import toothpick.config.Module

class UniversalGalleryFragment :
    BaseViewBindingFragment<FragmentGalleryKidsBinding>(),
    MainGalleryView,
    BottomBarFragment {

    @InjectPresenter
    @Inject
    lateinit var presenter: UniversalGalleryPresenter
    /**
     * Holds the last value from onHiddenChanged. onResume checks it, so a fragment hidden behind
     * another screen does not resume the presenter when its host resumes.
     */
    private var wasViewHidden = false

    /**
     * All three are read by inject when the DI module is built, so they must be set before
     * injection, as newInstance does.
     */
    var url: String by argumentDelegate()
    var feedId: String by argumentDelegate()
    var title: String by argumentDelegate()

    /**
     * Made anew in initUx for each view, so it always drives the current view's toolbar.
     */
    private lateinit var toolbarBehaviourController: AppBarBehaviourController

    override fun forceUpdateSections() {
        // Only children tagged TAG_SECTION that are also GallerySectionFragment are refreshed. Any
        // other child fragment is left alone.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.tag == TAG_SECTION && fragment is GallerySectionFragment) {
                fragment.forceUpdate()
            }
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        requireBinder().let { binder ->
            // init
            super.initUx(savedInstanceState)
            // The one-element array is spread into the varargs, so the toolbar is the controller's
            // only view.
            toolbarBehaviourController = AppBarBehaviourController(*arrayOf(
                binder.toolbar,
            ))
            // listeners
            binder.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }
            binder.processingView.onActionClick = { action ->
                presenter.onErrorAction(action)
            }
            // Reports the scroll position of the last visible section, which the presenter can use
            // to load more.
            binder.nestedScrollView.onLastVisibleChanged { position ->
                presenter.onLastVisibleSectionPositionChanged(position)
            }
        }
    }

    override fun <V> inject(
        binder: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(binder,
            scopesName,
            {
                // A missing arguments bundle and a missing key both give false.
                val isInner = arguments?.getBoolean("isInner") ?: false
                // The three String bindings are told apart only by their qualifier names.
                // PrimitiveWrapper is bound without a name, so this module can hold only that one
                // unnamed binding of it.
                it.bind(String::class.java).withName(ItemId::class.java).toInstance(feedId)
                it.bind(String::class.java).withName(Url::class.java).toInstance(url)
                it.bind(PrimitiveWrapper::class.java).toInstance(PrimitiveWrapper(isInner))
                it.bind(String::class.java).withName(Title::class.java).toInstance(title)
            },
            isShouldBeClosed)
    }

    /**
     * Re-selecting the tab scrolls back to the top and expands the app bar, both animated.
     */
    override fun onBottomScreenRecreate(): Boolean {
        requireBinder().nestedScrollView.smoothScrollTo(0, 0)
        requireBinder().appBar.setExpanded(true, true)
        return true
    }

    override fun onBottomScreenSelected() {
        super.onBottomScreenSelected()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        wasViewHidden = hidden
        // When the fragment is hidden the presenter is paused, and it is resumed when the fragment
        // is shown again.
        if (hidden) {
            presenter.onPause()
        } else if (!hidden) {
            presenter.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs even when the fragment is already hidden, so the presenter can get onPause twice in
        // a row.
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasViewHidden) return
        presenter.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): UniversalGalleryPresenter = presenter

    override fun setProcessingState(state: ProcessingState) {
        requireBinder().processingView.state = state
        // Content shows and toolbar behaviour is enabled only in the None state. In a loading or
        // error state the scroll view is hidden, so processingView is what the user sees.
        val isNone = state == ProcessingState.None
        toolbarBehaviourController.isBehaviourEnabled = isNone
        requireBinder().nestedScrollView.show(isNone)
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun showSections(sections: List<GallerySectionInfo>) {
        // Removals and additions go into one transaction, and commitNow applies it at once. The
        // old sections are gone and the new ones are attached before the scroll reset below.
        // Sections keep the list's order because they are added in order to one container, all
        // under the same tag.
        childFragmentManager.beginTransaction().also { transaction ->
            // Очистка
            childFragmentManager.fragments.forEach { f ->
                if (f.tag == TAG_SECTION) {
                    transaction.remove(f)
                }
            }
            // Добавление
            sections.forEach { section ->
                transaction.add(
                    R.id.sectionsContainer,
                    GallerySectionFragment.newInstance(section, "kids"),
                    TAG_SECTION
                )
            }
        }.commitNow()
        // Moves the scroll back to the top so a new section list starts at its first section.
        requireBinder().nestedScrollView.scrollTo(0, 0)
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        requireBinder().swipeRefresh.isRefreshing = isShow
    }

    override fun showTitle(title: String) {
        requireBinder().toolbar.setTitle(title)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentGalleryKidsBinding =
        FragmentGalleryKidsBinding.inflate(inflater)

    /**
     * Back button, logo and search commands have no effect on this screen.
     */
    override fun showBtnBack(isShow: Boolean) = Unit

    override fun showLogo(isShow: Boolean, logoUrl: String?) = Unit

    override fun showSearch(isShow: Boolean) = Unit

    companion object {
        private const val TAG_SECTION = "section"

        fun newInstance(galleryParams: GalleryParams) = UniversalGalleryFragment().apply {
            // A null feedId or url becomes an empty string. title is passed through as it is.
            feedId = galleryParams.feedId.orEmpty()
            url = galleryParams.url.orEmpty()
            title = galleryParams.title
        }
    }

}
