/*
 * Decides whether a film needs its seasons, answering true unless a show's external id explicitly
 * gives another value.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers

import gpm.tnt_premier.domain.entity.video.FilmTypeInfo
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Film

import javax.inject.Inject

class SeasonsRequiredMapper @Inject constructor() {

    fun map(
        type: FilmTypeInfo,
        film: Film,
        titleShowSettings: AppConfig.TitleShowSettings?,
    ): Boolean {
        // The lookup runs only for Show types when the settings define seasonsExternalCode; every
        // other case skips to the true default.
        val externalCode = (type as? FilmTypeInfo.Show)
            ?.run { titleShowSettings?.seasonsExternalCode }

        return if (externalCode != null) {
            // An external id of "TRUE" gives true and "yes" gives false, since toBoolean accepts
            // only "true" ignoring case. A missing match or id yields null, which becomes true.
            film.externalIds?.find { it?.code == externalCode }?.externalId?.toBoolean()
        } else {
            null
        } ?: true
    }

}
