/*
 * Card item with id, name and image URL; the caller must supply the type code.
 */
package gpm.tnt_premier.domain.entity.view

data class CardPresenterItem(
    val id: String,
    val name: String,
    val imageUrl: String,
    override val type: Int
) : PresenterItemType
