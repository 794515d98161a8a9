/*
 * Turns channel-list clicks into actions on the template, and selector decides which argument type
 * is expected. Selector 0 takes an ErrorAction: the "downloads" tag opens downloads, and any other
 * tag refreshes the template's controller. Every other selector takes a ShowcaseItem and sends it
 * in a showcase-click event. Both paths return Unit.
 */
package valvovia

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.templates.ChannelsListTemplate
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose

class ChannelsListClickHandler(
    val template: ChannelsListTemplate, 
    val selector: Int,
) : (Any?) -> Any? {
    /**
     * The cast throws if the argument does not match the type of the selector's branch.
     */
    override fun invoke(p1: Any?): Any? = 
        when (selector) {
            0 -> { // ChannelsListClickHandler::selector == 0
                { action: ErrorAction ->
                    if (action.tag == "downloads") {
                        template.onEvent(TvChannelsFragmentCompose.ChannelsEvent.OpenDownloads)
                    } else {
                        template.controller.refresh()
                    }
                    Unit
                }.invoke(p1 as ErrorAction)
            }
            else -> { // Another dispatcher selector value
                { action: ShowcaseItem ->
                    template.onEvent(TvChannelsFragmentCompose.ChannelsEvent.ShowcasesClick(action))
                    Unit
                }.invoke(p1 as ShowcaseItem)
            }
        }

}
