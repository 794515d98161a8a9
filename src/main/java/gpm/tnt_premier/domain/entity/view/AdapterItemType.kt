/*
 * Row contract exposing an Int type, with companion codes CARD, IMAGE and BUTTON.
 */
package gpm.tnt_premier.domain.entity.view

interface AdapterItemType {
    val type: Int

    companion object {
        const val CARD = 0
        const val IMAGE = 1
        const val BUTTON = 2
    }
}
