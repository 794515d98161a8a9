/*
 * Mutable button item with an id, an Int image and text; its type defaults to
 * PresenterItemType.BUTTON.
 */
package gpm.tnt_premier.domain.entity.view

data class ButtonPresenterItem(
    var id: String,
    var image: Int,
    var text: String,
    override var type: Int = PresenterItemType.BUTTON,
) : PresenterItemType
