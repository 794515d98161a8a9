/*
 * Read-only text button item whose type defaults to PresenterItemType.TEXT, which is 5.
 */
package gpm.tnt_premier.domain.entity.view

data class ButtonTextPresenterItem(
    val id: String,
    val title: String,
    override val type: Int = PresenterItemType.TEXT,
) : PresenterItemType
