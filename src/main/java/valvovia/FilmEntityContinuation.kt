/*
 * Suspends on loadFilmEntity with all four arguments passed as null.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager

suspend fun VideoManager.filmEntity() = loadFilmEntity(null, null, null, null)
