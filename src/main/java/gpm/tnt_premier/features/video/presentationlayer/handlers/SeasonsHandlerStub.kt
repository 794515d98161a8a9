/*
 * Implements ISeasonsHandler with no behaviour. Its properties only store what is assigned,
 * starting from null, false or zero, and every method returns without acting.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers

import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.history.SeasonsEntity

class SeasonsHandlerStub : ISeasonsHandler{
    override var film: Film? = null
    override var hasTrailers: Boolean = false
    override var hasExclusive: Boolean = false
    override var isVisible: Boolean = false
    override var cardPaddingHoriz: Int = 0
    override var tittlePaddingHoriz: Int = 0
    /**
     * Both callbacks default to empty lambdas, so callers can invoke them before assigning
     * anything, without a null check.
     */
    override var onNavigateToDownloads: () -> Unit = {}
    override var onItemClickListener: (VideoEntity, Int) -> Unit = { _, _ -> }

    /**
     * Ignores every argument, nulls included, and stores nothing.
     */
    override fun load(filmId: String?, filmType: String?, seasons: SeasonsEntity?) {
    }

    override fun notifyVideoDataSetChanged() {
    }

    override fun refreshHistory() {
    }

}
