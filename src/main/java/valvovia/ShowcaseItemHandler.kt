/*
 * Turns a tap on a showcase item into an edit event followed by the caller's click callback. Each
 * call sends the event first, then forwards the item, its bounds and the section state, which is
 * read from the section at call time.
 */
package valvovia

import androidx.compose.ui.geometry.Rect
import one.premier.feature.showcases.ui.mobile.sendEditEvent
import one.premier.feature.showcases.ui.mobile.sendEditLongTapEvent
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

class ShowcaseItemHandler(
    private val section: DisplaySection,
    private val onClick: (ShowcaseItem, Rect, SectionState) -> Unit,
    val kind: Int,
) : Function2<ShowcaseItem, Rect, Unit> {

    override fun invoke(
        item: ShowcaseItem,
        rect: Rect,
    ) {
        // Even kinds 0, 2 and 4 send the plain edit event. Kinds 1 and 3 and every other value,
        // negative ones included, send the long-tap event.
        when(kind) {
            0 -> {
                sendEditEvent(item, section.sectionState)
                // onClick runs in every branch with the same arguments, so kind changes only which
                // event is sent.
                onClick(item, rect, section.sectionState)
            }
            1 -> {
                sendEditLongTapEvent(item, section.sectionState)
                onClick(item, rect, section.sectionState)
            }
            2 -> {
                sendEditEvent(item, section.sectionState)
                onClick(item, rect, section.sectionState)
            }
            3 -> {
                sendEditLongTapEvent(item, section.sectionState)
                onClick(item, rect, section.sectionState)
            }
            4 -> {
                sendEditEvent(item, section.sectionState)
                onClick(item, rect, section.sectionState)
            }
            else -> {
                sendEditLongTapEvent(item, section.sectionState)
                onClick(item, rect, section.sectionState)
            }
        }
    }


}
