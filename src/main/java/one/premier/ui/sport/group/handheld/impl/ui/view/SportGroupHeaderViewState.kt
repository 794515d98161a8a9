/*
 * Header data, where a null optional field hides that part of the header.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

internal data class SportGroupHeaderViewState(
    val title: String,
    val backgroundImageUrl: String? = null,
    val sportName: String? = null,
    val logoUrl: String? = null,
)
