/*
 * Popup sorting choice event whose label carries the chosen option, so byNew yields the name
 * filter-element_click-po_novizne; the element location popup is transliterated before it is
 * stored.
 */
package gpm.tnt_premier.feature.analytics.events

class ClickSortingFilterEvent(label: String) :
    AbstractMenuEvent(
        category = "filter",
        action = "element_click",
        label = label,
        context = null,
        elementLocation = "popup"
    ) {

    internal companion object {
        fun byDefault() = ClickSortingFilterEvent(label = "po_umolchaniu")

        fun byNew() = ClickSortingFilterEvent(label = "po_novizne")
    }
}
