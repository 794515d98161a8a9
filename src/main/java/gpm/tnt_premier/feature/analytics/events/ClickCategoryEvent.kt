/*
 * Catalog menu click event where only the context varies; the companion factories preset the three
 * contexts used by film, show and serials.
 */
package gpm.tnt_premier.feature.analytics.events

internal class ClickCategoryEvent(
    context: String
): AbstractMenuEvent(
    category = "menu",
    action = "element_click",
    label = "katalog",
    context = context,
    elementLocation = null
) {

    internal companion object {

        fun film() = ClickCategoryEvent(context = "filmy")

        fun show() = ClickCategoryEvent(context = "shou")

        fun serials() = ClickCategoryEvent(context = "serialy")
    }
}
