/*
 * Renders a gallery screen: a toolbar with an optional back icon, logo and search icon,
 * pull-to-refresh, a processing view, and a vertical stack of child section fragments. The
 * presenter drives the screen through the view methods and receives the user actions wired in
 * initUx. The feed id, url and title live in the fragment arguments. inject binds them into the DI
 * module under name qualifiers so the presenter can receive them. Visibility changes from
 * hide/show and from the lifecycle both pause and resume the presenter.
 */
package gpm.tnt_premier.featureGallery.main.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout

import gpm.tnt_premier.common.di.ItemId
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.drawable
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.extensions.onLastVisibleChanged
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.syncViewSize
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.databinding.FragmentGalleryMainBinding
import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryPresenter
import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryView
import gpm.tnt_premier.featureGallery.sections.ui.GallerySectionFragment
import gpm.tnt_premier.navigation.models.BottomBarFragment
import gpm.tnt_premier.navigation.models.galleries.GalleryParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import javax.inject.Inject

import toothpick.config.Module

internal class MainGalleryFragment : BaseViewBindingFragment<FragmentGalleryMainBinding>(), MainGalleryView, BottomBarFragment {

    companion object {
        /**
         * Null feedId or url in the params are stored as empty strings, while the title is stored
         * as given.
         */
        fun newInstance(galleryParams: GalleryParams): MainGalleryFragment {
            val fragment = MainGalleryFragment()
            fragment.feedId = galleryParams.feedId ?: ""
            fragment.url = galleryParams.url ?: ""
            fragment.title = galleryParams.title
            return fragment
        }
    }

    /**
     * The same field is filled by DI and registered with the MVP library. providePresenter hands
     * back this injected instance, so the library does not construct its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MainGalleryPresenter

    private var searchSizeListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Holds the last value from onHiddenChanged, so onResume can skip resuming the presenter while
     * the fragment is hidden.
     */
    private var wasViewHidden: Boolean = false

    var url by argumentDelegate<String>()
    var feedId by argumentDelegate<String>()
    var title by argumentDelegate<String>()

    /**
     * Built on first use, so it needs the binding to exist at that point.
     */
    private val toolbarBehaviourController: AppBarBehaviourController by lazy {
        AppBarBehaviourController(
            views = *arrayOf(requireBinder().toolbar),
        )
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentGalleryMainBinding {
        return FragmentGalleryMainBinding.inflate(inflater)
    }

    /**
     * Only children tagged "section" that are GallerySectionFragment instances are refreshed. Any
     * other child fragment is left alone.
     */
    override fun forceUpdateSections() {
        for (sectionFragment in childFragmentManager.fragments) {
            if(sectionFragment.tag == "section") {
                if(sectionFragment is GallerySectionFragment) {
                    sectionFragment.forceUpdate()
                }
            }
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.initUx(savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
        binding.processingView.onActionClick = {
            presenter.onErrorAction(it)
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.ivSearch.setOnClickListener {
            presenter.onSearchClick()
        }
        binding.nestedScrollView.onLastVisibleChanged {
            presenter.onLastVisibleSectionPositionChanged(it)
        }
    }

    /**
     * Substitutes its own module provider, which binds the argument values that the presenter
     * graph looks up by qualifier.
     */
    override fun <V : Any?> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        return super.inject(
            target = target,
            scopesName = scopesName,
            moduleProvider = {
                with(it) {
                    // Falls back to false when there are no arguments. Bundle.getBoolean also
                    // returns false for an absent key.
                    val isInner = arguments?.getBoolean("isInner") ?: false
                    bind(String::class.java).withName(ItemId::class.java).toInstance(feedId)
                    bind(String::class.java).withName(Url::class.java).toInstance(url)
                    // Bound without a name, so PrimitiveWrapper is resolved by type alone in this
                    // scope.
                    bind(PrimitiveWrapper::class.java).toInstance(PrimitiveWrapper(isInner))
                    bind(String::class.java).withName(Title::class.java).toInstance(title)
                }
            },
            isShouldBeClosed = isShouldBeClosed,
        )
    }

    /**
     * Reselecting the bottom tab scrolls the content to the top and expands the app bar with
     * animation.
     */
    override fun onBottomScreenRecreate(): Boolean {
        requireBinder().nestedScrollView.smoothScrollTo(0, 0)
        requireBinder().appBar.setExpanded(true, true)
        return true
    }

    override fun onBottomScreenSelected() {
        super.onBottomScreenSelected()
    }

    /**
     * Hiding the fragment pauses the presenter and showing it resumes it, the same as onPause and
     * onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        wasViewHidden = hidden

        if (hidden) {
            presenter.onPause()
        } else {
            presenter.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * The early return keeps a fragment that is resumed while hidden from restarting the
     * presenter. onPause has no such guard and always pauses.
     */
    override fun onResume() {
        super.onResume()

        if (wasViewHidden) return

        presenter.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): MainGalleryPresenter = presenter

    /**
     * Content is visible, and the toolbar behaviour enabled, only for ProcessingState.None. Every
     * other state hides the scroll view behind the processing view.
     */
    override fun setProcessingState(state: ProcessingState) {
        requireBinder().processingView.state = state
        val isNone = state == ProcessingState.None

        toolbarBehaviourController.isBehaviourEnabled = isNone
        requireBinder().nestedScrollView.show(isNone)
    }

    override fun showBtnBack(isShow: Boolean) {
        val toolbar = requireBinder().toolbar
        // With isShow false the icon is null, which removes the navigation icon from the toolbar.
        val icon: Drawable? = if (isShow) context?.drawable(R.drawable.ic_menu_back) else null
        toolbar.setNavigationIcon(icon)
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * Returns at once if the binding has no ivLogo. A null logoUrl keeps whatever image is already
     * loaded.
     */
    override fun showLogo(isShow: Boolean, logoUrl: String?) = with(requireBinder()) {
        ivLogo ?: return@with

        if (!isShow) {
            ivLogo.show(false)
            return@with
        }

        toolbar.title
        logoUrl?.let {
            ivLogo.load(it)
        }

        // The logo is visible only while the app bar is fully collapsed
        appBar.addOnOffsetChangedListener { appBar, verticalOffset ->
            val range = appBar.totalScrollRange + verticalOffset

            // verticalOffset runs from 0 down to minus totalScrollRange. With a range of 300, an
            // offset of -300 gives 0 (collapsed) and the logo appears, while -120 gives 180 and
            // hides it. The isShown checks avoid repeating show calls on every offset event.
            ivLogo?.takeIf { range == 0 && !it.isShown }?.let {
                ivLogo.show(true)
            }
            if (range != 0 && ivLogo?.isShown == true) {
                ivLogo.show(false)
            }
        }
    }

    override fun showSearch(isShow: Boolean) = with(requireBinder()) {
        ivSearch.show(isShow)

        // The listener from syncViewSize is kept so that hiding search can detach it from the app
        // bar. Hiding with no stored listener only clears the field.
        searchSizeListener = if (isShow) {
            appBar.syncViewSize(ivSearch, ivSearch.layoutParams.height, ivSearch.layoutParams.width, 1.5f, 1.5f)
        } else {
            searchSizeListener?.let {
                appBar.removeOnOffsetChangedListener(it)
            }
            null
        }
    }

    /**
     * One transaction removes every old "section" child and adds the new ones in list order, each
     * created with the "main" source. commitNow applies it before the scroll reset below runs.
     */
    override fun showSections(sections: List<GallerySectionInfo>) {
        with(childFragmentManager) {
            this.beginTransaction().apply {
                this@with.fragments.forEach { fragment ->
                    if (fragment.tag == "section")
                        remove(fragment)
                }

                for (section in sections) {
                    add(R.id.sectionsContainer, GallerySectionFragment.newInstance(section, "main"), "section")
                }
            }.commitNow()
        }

        requireBinder().nestedScrollView.scrollTo(0, 0)
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        requireBinder().swipeRefresh.isRefreshing = isShow
    }

    override fun showTitle(title: String) {
        requireBinder().toolbar.title = title
    }
}
