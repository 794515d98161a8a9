/*
 * Binds SeasonsState to the seasons gallery view of a fragment. initialize attaches the adapter
 * and listener. On each state, handle shows loading, error or data and then moves the gallery
 * selection to the last viewed season. A click on an item is sent both to the seasons controller
 * and to the series controller. Subclasses decide which adapter is used.
 */
package one.premier.video.presentationlayer.seasons

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeasonAdapter
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery

import one.premier.video.presentationlayer.series.ISeriesController

/**
 * Компонент списка сезонов
 */
abstract class SeasonsComponent(
    override val controller: ISeasonsController,
    private val fragment: Fragment,
    private val horizontalPadding: Int,
    private val seriesController: ISeriesController,
) : ISeasonsComponent, SeasonAdapter.IListener {

    /**
     * Looks the view up on every access, so it only works while the fragment view exists.
     */
    val seasonsGallery: LayoutSeasonsGallery get() = fragment.requireView().findViewById(R.id.seasons_gallery)
    override var currentState: SeasonsState? = null

    private val seasonsAdapter: SeasonAdapter = createSeasonsAdapter()

    abstract fun createSeasonsAdapter(): SeasonAdapter

    override fun handle(oldState: SeasonsState?, newState: SeasonsState) {
        when(val seasons = newState.seasons) {
            is Pending -> seasonsGallery.pending()
            is Fail -> seasonsGallery.showError(seasons.error)
            is Success -> {
                val data = seasons.result
                // Hands a copy of the list to the adapter, so the adapter does not hold the list
                // stored in the state.
                seasonsAdapter.submitList(data.toList())
                seasonsGallery.showData()
            }
        }

        val lastViewedSeason = newState.lastViewedSeason
        // Season entries are matched by season number; other entries are matched by the item
        // itself. A null result skips the selection.
        if(lastViewedSeason is SeasonsItem.SeasonItem) {
            val position = seasonsAdapter.findSeasonPosition(lastViewedSeason.season.number)
            seasonsGallery.setSelectedSeasonPos(position)
        } else {
            seasonsAdapter.findItemPosition(lastViewedSeason)?.run {
                seasonsGallery.setSelectedSeasonPos(index)
            }
        }

        // Calls the base handler only after the gallery has been updated.
        super.handle(oldState, newState)
    }

    fun hide() {
        seasonsGallery.visibility = View.GONE
    }

    override fun initialize(lifecycleOwner: LifecycleOwner) {
        // Runs the base initialization first, then wires the adapter into the gallery and sets
        // this component as its click listener.
        super.initialize(lifecycleOwner)
        with(seasonsGallery) {
            setSeasonsAdapter(seasonsAdapter)
            seasonsAdapter.setListener(this@SeasonsComponent)
            setTittlePaddingHoriz(horizontalPadding)
        }
    }

    override fun onItemClicked(item: SeasonsItem?) {
        // Ignores null clicks. Otherwise it updates the seasons store first and then tells the
        // series controller that the season changed.
        item ?: return
        controller.setSeasonSelected(item)
        seriesController.onSeasonChanged(item)
    }
}
