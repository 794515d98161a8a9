/*
 * Exposes the names of the current and previous screens, and either of them may be null.
 */
package gpm.tnt_premier.feature.analytics

interface IScreenSource {
    val currentScreenName: String?
    val prevScreenName: String?
}
