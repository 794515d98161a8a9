/*
 * Text row data with a right-side subtitle, tagged by an overridable type that defaults to 5.
 */
package gpm.tnt_premier.domain.entity.view

data class TextPresenterItem(
    val id: String,
    val title: String,
    val rightSubtitle: String,
    override val type: Int = 5
) : PresenterItemType
