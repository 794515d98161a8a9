/*
 * Tag strings passed to the favorites and downloads section screens.
 */
package gpm.tnt_premier.featureProfile.favorites.models

object SectionsTags {
    const val FAVORITES = "favorites"
    const val DOWNLOADS = "downloads"
}
