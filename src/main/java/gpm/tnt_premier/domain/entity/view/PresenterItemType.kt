/*
 * Presenter item contract exposing an Int type; the companion codes run from 0 through 5, and two
 * data classes use BUTTON and TEXT as their default types.
 */
package gpm.tnt_premier.domain.entity.view

interface PresenterItemType {
    val type: Int

    companion object {
        const val CARD_LAND = 0
        const val CARD_PORTRAIT = 1
        const val IMAGE_LARGE_LAND = 2
        const val IMAGE_CHANNEL = 3
        const val BUTTON = 4
        const val TEXT = 5
        const val BUTTON_TEXT = 5
    }
}
