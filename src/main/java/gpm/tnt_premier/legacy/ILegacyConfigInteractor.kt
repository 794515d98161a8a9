/*
 * Exposes the app config, both non-null and nullable, and looks up a video's freemium tag.
 */
package gpm.tnt_premier.legacy

import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo

interface ILegacyConfigInteractor {
    val appConfig: AppConfig
    val configNullable: AppConfig?
    fun findFreemiumTag(filmVideo: FilmVideo): FilmVideo.Tag?
}
