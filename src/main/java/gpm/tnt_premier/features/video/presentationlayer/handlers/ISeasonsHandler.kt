/*
 * Defines a contract for a seasons component. It holds a film, flags, horizontal paddings and two
 * callbacks as mutable properties, plus methods to load by film id, type and seasons and to
 * refresh data and history.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers

import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.history.SeasonsEntity

interface ISeasonsHandler {
    var film: Film?
    var hasTrailers: Boolean
    var hasExclusive: Boolean
    var isVisible: Boolean
    var cardPaddingHoriz: Int
    var tittlePaddingHoriz: Int
    var onNavigateToDownloads: () -> Unit
    /**
     * Receives the clicked VideoEntity together with an Int.
     */
    var onItemClickListener: (VideoEntity, Int) -> Unit


    fun load(filmId: String?, filmType: String?, seasons: SeasonsEntity?)
    fun notifyVideoDataSetChanged()
    fun refreshHistory()

}
