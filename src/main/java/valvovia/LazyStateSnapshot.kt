package valvovia

/**
 * Ids of the promos of one row already reported as shown, kept across recompositions; the row
 * clears them when it leaves view or its items change.
 */
class LazyStateSnapshot {
    var shownBannerIds: Set<String> = emptySet()
    var shownContentIds: Set<String> = emptySet()
}
