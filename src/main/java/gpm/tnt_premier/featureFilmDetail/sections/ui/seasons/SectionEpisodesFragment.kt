/*
 * Shows one season's episodes as a paged section list. Paging-view calls are forwarded to a
 * PagingViewDelegate, which initUi wires to the presenter and the layout's SectionView. Item taps
 * go to the presenter, and update passes season info to it. The injected presenter must be set
 * before initUi runs, because both initUi and providePresenter read that lateinit field.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons

import android.annotation.SuppressLint
import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSection
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.view.SectionView
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.sections.model.FilmSeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionEpisodesPresenter
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionEpisodesView
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem

import javax.inject.Inject

/**
 * Kotlin class delegation sends every PagingView call to the same delegate that initUi configures.
 */
@SuppressLint("ValidFragment")
class SectionEpisodesFragment(val delegate: PagingViewDelegate<SectionItem> = PagingViewDelegate()) : BaseFragment(), SectionEpisodesView, PagingView<SectionItem> by delegate {

    companion object {
        /**
         * The image ratio that initUi passes to setUpForSection for the item images.
         */
        val ITEM_IMAGE_RATIO = Ratio.LANDSCAPE

        fun newInstance(): SectionEpisodesFragment {
            return SectionEpisodesFragment()
        }
    }

    /**
     * Dagger fills this field, and providePresenter returns it, so Moxy manages the injected
     * instance rather than creating its own.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: SectionEpisodesPresenter

    override val layout: Int get() = R.layout.fragment_section_episodes

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // The !! throws if the view does not exist yet or has no sectionView. Item taps are routed
        // to presenter.onItemSelected, and the second callback does nothing.
        delegate.setUpForSection(presenter, view?.findViewById<SectionView>(R.id.sectionView)!!, ITEM_IMAGE_RATIO, { presenter.onItemSelected(it) }, {})
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    // Swaps adapter items for the freemium items that have the same id
    override fun replaceFreemiumItems(freemiumItems: List<SectionItem>) {
        // Replacements are gathered into this map first and applied afterwards, so the adapter's
        // list is not changed while it is being iterated. For example, items [A(id 1), B(id 2)]
        // with freemium [B'(id 2)] give {1: B'}, which leads to change(1, B').
        val position = mutableMapOf<Int, SectionItem>()

        // A null adapter or item list makes this a no-op, and entries that are not SectionItem are
        // skipped.
        delegate.adapter?.items?.forEachIndexed { index, model ->
            if (model is SectionItem) {
                // If several freemium items share an id, only the first match is used.
                freemiumItems.find { it.id == model.id }?.let {
                    position[index] = it
                }
            }
        }

        position.forEach {
            delegate.adapter?.change(it.key, it.value)
        }
    }

    /**
     * The season info goes straight to the presenter, and the fragment keeps no copy of it.
     */
    fun update(filmSeasonInfo: FilmSeasonInfo) = presenter.setFilmSeasonInfo(filmSeasonInfo)

}
