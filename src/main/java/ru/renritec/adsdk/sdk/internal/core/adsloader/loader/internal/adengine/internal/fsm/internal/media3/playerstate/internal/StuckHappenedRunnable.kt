/*
 * Fires when the stuck timer expires and reports the stall through the handler's data source,
 * unless the handler has been stopped or its stuckStartTime cleared since the timer was scheduled.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal

import valvovia.StuckHandler

/**
 * Стек на холостом ходу. Реклама не воспроизводится
 */
internal class StuckHappenedRunnable(
    private val handler: StuckHandler,
) : Runnable {

    override fun run() {
        val datasource = handler.dataSource
        if (handler.isStopped || handler.stuckStartTime == null) {
            return
        }
        datasource.logTag.send {
            "Время вышло & we are still in stuck"
        }
        // This also stops the data source, so the runnable reports once per start.
        datasource.onStuckInternal()
    }
}
