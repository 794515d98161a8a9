/*
 * Closed set of four content kinds, so a when over them needs no else branch.
 */
package gpm.tnt_premier.domain.entity.details.movie

sealed class ContentType {

    object Movie : ContentType()
    object Series : ContentType()
    object Episode : ContentType()
    object Other : ContentType()
}
