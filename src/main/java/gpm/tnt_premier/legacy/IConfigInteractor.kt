/*
 * A single query deciding whether a given film video counts as freemium.
 */
package gpm.tnt_premier.legacy

import gpm.tnt_premier.objects.FilmVideo

@Deprecated(message = "")
interface IConfigInteractor {

    fun isFreemium(filmVideo: FilmVideo): Boolean

}
