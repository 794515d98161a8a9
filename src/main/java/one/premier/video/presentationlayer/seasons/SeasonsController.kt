/*
 * Turns its three calls into SeasonsAction values and passes them to a Dispatcher. The only store
 * that Dispatcher knows is the one given here.
 */
package one.premier.video.presentationlayer.seasons

import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem

import one.premier.base.flux.Dispatcher

class SeasonsController(commonStore: SeasonsStore) : ISeasonsController {
    override val store: SeasonsStore = commonStore

    /**
     * Each controller builds its own Dispatcher and registers the store with it, so every action
     * reaches that store.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }

    override fun setPending() {
        dispatcher.handle(SeasonsAction.Pending)
    }

    override fun setSuccess(seasons: List<SeasonsItem>) {
        dispatcher.handle(SeasonsAction.Result.Success(seasons))
    }

    override fun setSeasonSelected(selectedSeason: SeasonsItem) {
        dispatcher.handle(SeasonsAction.SeasonSelected(selectedSeason))
    }
}
