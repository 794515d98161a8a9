package one.premier.composeatomic.atomicdesign.atoms.other

/**
 * Plain vars are not snapshot-observed; assign a new instance, e.g. copy(), to recompose.
 */
data class PagerIndicatorState(
    var currentPage: Int,
    var pageCount: Int,
    var range: IntRange = defaultRange
) {
}
