/*
 * Immutable data holder pairing a nullable feed id and URL with a title that defaults to empty.
 */
package gpm.tnt_premier.navigation.models.galleries

data class AllVideosParams(val feedId: String?, val title: String = "", val url: String?)
