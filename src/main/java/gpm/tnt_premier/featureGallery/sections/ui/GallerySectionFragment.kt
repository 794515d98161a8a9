/*
 * Shows one gallery section as a paged list of posts inside a section view, driven by an injected
 * Moxy presenter. newInstance stores the section info and screen name in the arguments. inject
 * binds that section info into the dependency scope, and initUx passes the screen name to the
 * presenter. Paging commands from the presenter go straight to a PagingViewDelegate, which initUi
 * wires to the section view, the item adapter and the details click. Header, title, visibility and
 * freemium banner commands change the binding directly.
 */
package gpm.tnt_premier.featureGallery.sections.ui

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import one.premier.features.handheld.domain.entity.nullIfBlank
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.mappers.FreemiumMapper
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSection
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.args
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureGallery.databinding.FragmentGallerySectionBinding
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionView
import gpm.tnt_premier.featureGallery.sections.ui.adapters.ChildGalleryAdapter
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.uikit.setBackgroundTint

import javax.inject.Inject

import one.premier.imageloader.ImageLoader

import toothpick.config.Module

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * the system can use to recreate the fragment; each recreated instance gets a new
 * PagingViewDelegate.
 */
@SuppressLint("ValidFragment")
open class GallerySectionFragment(
    @JvmField val delegate: PagingViewDelegate<PostModel> = PagingViewDelegate(),
) : BaseViewBindingFragment<FragmentGallerySectionBinding>(),
    GallerySectionView,
    PagingView<PostModel> {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var freemiumMapper: FreemiumMapper

    /**
     * Injected and also marked for Moxy; providePresenter returns this same field, so Moxy keeps
     * the injected instance rather than creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: GallerySectionPresenter

    fun forceUpdate() {
        presenter.forceUpdate()
    }

    override fun hideHeader() {
        requireBinder().sectionView.headerView.isArrowVisible = false
        requireBinder().sectionView.hideHeader()
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // Adapter item clicks reach the presenter with their target and position, and the details
        // action calls onDetailsClick.
        delegate.setUpForSection(
            presenter,
            requireBinder().sectionView,
            ChildGalleryAdapter(imageLoader) { target, position ->
                presenter.onItemTargetSelected(target, position)
            },
            {
                presenter.onDetailsClick()
            }
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // screen() is null when the fragment was built without the screen argument, and that null
        // reaches the presenter unchanged.
        presenter.updateScreen(screen())
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        // Dims the list to ten percent opacity instead of hiding it, so it keeps its place in the
        // layout.
        requireBinder().sectionView.recyclerView.alpha = if (isItemsShown) 1f else 0.1f
    }

    @ProvidePresenter
    @Suppress("unused")
    fun providePresenter(): GallerySectionPresenter {
        return presenter
    }

    override fun showArrow(isShow: Boolean) {
        requireBinder().sectionView.headerView.isArrowVisible = isShow
    }

    override fun showGallerySection(isVisible: Boolean) {
        requireBinder().sectionView.isVisible = isVisible
    }

    /**
     * The banner takes its label and colours from the first item of the groups that the config's
     * freemium card group marks (as the items' freemium labels do); without such an item, or while
     * the freemium subscription is active, it stays hidden.
     */
    override fun showFreemiumBanner(isActive: Boolean, cardgroups: List<Cardgroup>) {
        // A missing freemium config gives null here, and that null is passed to the mapper as is.
        val freemiumConfig = presenter.config.freemium?.cardgroup
        val freemium = cardgroups.asSequence()
            .flatMap { it.list.asSequence() }
            .mapNotNull { freemiumMapper.mapToFreemium(it, freemiumConfig, !isActive) }
            .firstOrNull()
        requireBinder().vFreemiumLable.run {
            show(freemium != null)
            // run is inline, so this returns from showFreemiumBanner itself: with no match the
            // label is hidden and keeps the text and colours it had before.
            freemium ?: return
            text = freemium.label
            setTextColor(freemium.labelTextColor)
            setBackgroundTint(freemium.backgroundColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun hideFreemiumBanner() {
        requireBinder().vFreemiumLable.show(false)
    }

    override fun showTitle(title: String) {
        // Blank titles, such as a string of spaces, are passed on as null.
        requireBinder().sectionView.title = title.nullIfBlank()
    }

    // The section info from the arguments is bound in place of the passed module provider
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        // The caller's moduleProvider is ignored. The cast throws when arguments are absent or
        // hold no GallerySectionInfo under SECTION_INFO, so the fragment has to be created through
        // newInstance.
        super.inject(target, scopesName, {
            it.bind(GallerySectionInfo::class.java)
                .toInstance(arguments?.getSerializable(Args.SECTION_INFO) as GallerySectionInfo)
        }, isShouldBeClosed)
    }

    fun screen(): String? {
        return arguments?.getString(Args.SCREEN)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentGallerySectionBinding {
        return FragmentGallerySectionBinding.inflate(inflater)
    }

    /**
     * Every add is kept in the view state, and it shares the items tag with replaceItems.
     */
    @StateStrategyType(value = AddToEndStrategy::class, tag = "items")
    override fun addItems(items: List<PostModel>) {
        delegate.addItems(items)
    }

    /**
     * Single-strategy commands keep only their latest call in Moxy's view state, which is replayed
     * to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "items")
    override fun replaceItems(items: List<PostModel>) {
        delegate.replaceItems(items)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEmptyState(state: ProcessingState) {
        delegate.setEmptyState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setLoadMoreState(state: LoadingMoreState) {
        delegate.setLoadMoreState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setRefreshing(isRefreshing: Boolean) {
        delegate.setRefreshing(isRefreshing)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }

    companion object {
        /**
         * screen may be null; the arguments then hold a null string, which screen() returns as
         * null.
         */
        fun newInstance(gallerySectionInfo: GallerySectionInfo, screen: String?): GallerySectionFragment {
            return GallerySectionFragment().args {
                putSerializable(Args.SECTION_INFO, gallerySectionInfo)
                putString(Args.SCREEN, screen)
            }
        }

        object Args {
            /**
             * inject and screen() read these keys back, so a change to either key has to be made
             * on both sides.
             */
            const val SCREEN = "screen"
            const val SECTION_INFO = "initData"
        }
    }

}
