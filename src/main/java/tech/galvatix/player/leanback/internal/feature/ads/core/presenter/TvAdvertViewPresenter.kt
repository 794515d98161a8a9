/*
 * Extends the shared advert presenter with two calls for the TV fragment. A button focus change
 * shows the play button and starts its hide job, and a disable press sends player event 32. It
 * keeps its own reference to playerEventManager, the same object it passes to the base class.
 */
package tech.galvatix.player.leanback.internal.feature.ads.core.presenter

import android.content.Context

import com.google.gson.Gson

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.presentation.presenter.BaseAdvertViewPresenter
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView

internal class TvAdvertViewPresenter(
    context: Context,
    errorInteractor: VastErrorInteractor,
    statInteractor: AdvertStatisticInteractor,
    componentEventManager: ComponentEventManager?,
    private val playerEventManager: EventManager,
    gson: Gson
) :
    BaseAdvertViewPresenter(
        context,
        errorInteractor,
        statInteractor,
        componentEventManager,
        playerEventManager,
        gson
    ) {

    /**
     * It starts null until a view is assigned.
     */
    override var view: BaseAdvertView? = null

    /**
     * Only the show call checks for null, so the hide job starts even when no view is set.
     */
    fun onButtonFocusChanged() {
        view?.showPlayButton()
        startPlayButtonHideJob()
    }

    fun onDisablePressed() {
        playerEventManager.notify(32)
    }
}
