/*
 * State of the seasons list: the film, the load state of the seasons and the last viewed season.
 * Seasons start as Pending, so the gallery shows loading first.
 */
package one.premier.video.presentationlayer.seasons

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem

import one.premier.base.common.IState

data class SeasonsState(
    val filmEntity: FilmEntity? = null,
    val seasons: States<List<SeasonsItem>> = Pending(),
    val lastViewedSeason: SeasonsItem? = null
) : IState
