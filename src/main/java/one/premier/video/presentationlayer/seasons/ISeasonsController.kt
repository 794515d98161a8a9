/*
 * Controller contract for the seasons list: a loading state, a loaded list and a user selection.
 * The companion supplies the default SeasonsController implementation.
 */
package one.premier.video.presentationlayer.seasons

import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem

import one.premier.base.flux.IController

interface ISeasonsController : IController<SeasonsState> {
    fun setPending()
    fun setSuccess(seasons: List<SeasonsItem>)
    fun setSeasonSelected(selectedSeason: SeasonsItem)

    companion object {
        fun get(seasonsStore: SeasonsStore): ISeasonsController = SeasonsController(seasonsStore)
    }
}
