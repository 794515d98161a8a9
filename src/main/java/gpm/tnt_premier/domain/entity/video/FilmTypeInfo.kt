/*
 * Closed set of film kinds that each carry an optional name.
 */
package gpm.tnt_premier.domain.entity.video

sealed class FilmTypeInfo(
    val name: String?,
) {
    /**
     * Unknown always has a null name.
     */
    object Unknown : FilmTypeInfo(null)

    class Show(name: String?) : FilmTypeInfo(name)
    class Series(name: String?) : FilmTypeInfo(name)
    class Movie(name: String?) : FilmTypeInfo(name)
}
