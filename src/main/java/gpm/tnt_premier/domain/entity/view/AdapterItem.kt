/*
 * Category row with id, display name, its presenter items and a row type code.
 */
package gpm.tnt_premier.domain.entity.view

data class AdapterItem(
    val categoryId: String,
    val categoryName: String,
    val presenterItemList: List<PresenterItemType>,
    override val type: Int
): AdapterItemType
