/*
 * Holds the indicator's current page, page count and index range, which defaults to 0..15.
 */
package one.premier.composeatomic.atomicdesign.atoms.other

internal val defaultRange = 0..15

data class PagerIndicatorState(
    var currentPage: Int,
    var pageCount: Int,
    var range: IntRange = defaultRange
) {
}
