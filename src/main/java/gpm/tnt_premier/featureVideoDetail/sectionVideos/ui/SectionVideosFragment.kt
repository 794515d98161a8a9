/*
 * Shows a paged list of section items on the video detail screen, inside a titled SectionView. The
 * injected presenter is handed to the MVP library through providePresenter. The commands the
 * presenter sends to this view are passed one to one to the PagingViewDelegate, which holds the
 * list state. Item clicks go back to the presenter. Requests to open a video reach the parent
 * fragment only if it implements SectionVideosListener, and are dropped otherwise.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.ui

import android.annotation.SuppressLint
import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSection
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.view.SectionView
import gpm.tnt_premier.featureVideoDetail.R
import gpm.tnt_premier.featureVideoDetail.sectionVideos.interfaces.SectionVideosListener
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionVideosParams
import gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters.SectionVideosPresenter
import gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters.SectionVideosView
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem

import javax.inject.Inject

/**
 * The only constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and a recreated fragment gets a fresh delegate; the annotation silences lint about the
 * constructor with a parameter.
 */
@SuppressLint("ValidFragment")
class SectionVideosFragment(
    /**
     * Делегат для добавления стейт-менеджера элементам секции.
     */
    private val delegate: PagingViewDelegate<SectionItem> = PagingViewDelegate()
) : BaseFragment(), SectionVideosView, PagingView<SectionItem> {

    /**
     * The layout must contain a SectionView with the id vSection, because initUi and
     * setHeaderTitle both look it up and expect it to exist.
     */
    override val layout: Int = R.layout.fragment_video_detail_section_videos

    /**
     * Injection fills this before the library asks for a presenter; providePresenter reads it, so
     * asking earlier throws because the property is lateinit.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SectionVideosPresenter

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        // Wires the delegate to the section view, passing the presenter, the landscape image ratio
        // and a click handler that sends the selected item back to the presenter.
        delegate.setUpForSection(
            presenter,
            requireView().findViewById<SectionView>(R.id.vSection),
            ITEM_IMAGE_RATIO,
            { presenter.onItemSelected(it) },
            null
        )
    }

    /**
     * Оповестить родительский фрагмент об открытии нового видео для воспроизведения внутри экрана деталей.
     *
     * @param episode - номер эпизода запускаемого видео.
     * @param videoId - идентификатор запускаемого видео.
     */
    override fun notifyParentVideoClick(episode: Int, videoId: String) {
        /*
        Пытаемся оповестить об открытии нового видео родительский фрагмент,
        если он относится к основному экрану видео.
        */
        (parentFragment as? SectionVideosListener)?.onVideoClick(episode, videoId)
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setHeaderTitle(title: String) {
        // requireView throws if called before the view is created or after it is destroyed.
        requireView().findViewById<SectionView>(R.id.vSection).title = title
    }

    /**
     * Lets the owner pass new parameters after the fragment exists; like every presenter call
     * here, it needs the presenter already injected.
     */
    fun update(params: SectionVideosParams) {
        presenter.updateParams(params)
    }

    @StateStrategyType(AddToEndStrategy::class, tag = "items")
    override fun addItems(items: List<SectionItem>) {
        delegate.addItems(items)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "items")
    override fun replaceItems(items: List<SectionItem>) {
        delegate.replaceItems(items)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEmptyState(state: ProcessingState) {
        delegate.setEmptyState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setItemsShown(isItemsShown: Boolean) {
        delegate.setItemsShown(isItemsShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setLoadMoreState(state: LoadingMoreState) {
        delegate.setLoadMoreState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setRefreshing(isRefreshing: Boolean) {
        delegate.setRefreshing(isRefreshing)
    }

    override fun showGallerySection(isShown: Boolean) {
        delegate.showGallerySection(isShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }

    companion object {
        /**
         * Соотношение сторон изображения в элементе секции.
         */
        private val ITEM_IMAGE_RATIO = Ratio.LANDSCAPE


        /**
         * Takes no arguments, so the section parameters can only be supplied afterwards through
         * update.
         */
        fun newInstance(): SectionVideosFragment = SectionVideosFragment()

    }

}
