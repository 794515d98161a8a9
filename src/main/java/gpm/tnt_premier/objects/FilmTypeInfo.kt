/*
 * Closed set of film kinds, each with an optional name; Unknown's name is always null.
 */
package gpm.tnt_premier.objects

sealed class FilmTypeInfo(
    val name: String?
) {
    class Movie(name: String?) : FilmTypeInfo(name)
    class Series(name: String?) : FilmTypeInfo(name)
    class Show(name: String?) : FilmTypeInfo(name)
    object Unknown : FilmTypeInfo(null)
}
