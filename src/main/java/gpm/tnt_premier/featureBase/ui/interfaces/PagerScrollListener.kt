/*
 * Callback reporting pager scroll offsets in x and y, and changes to the current position.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface PagerScrollListener {
    fun onPageScrolled(positionX: Int, positionY: Int)

    fun onPagePositionChanged(currentPosition: Int)
}
