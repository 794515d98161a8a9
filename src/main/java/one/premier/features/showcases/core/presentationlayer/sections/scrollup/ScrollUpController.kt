/*
 * Turns scroll-up button clicks and focus changes into ScrollUpButtonAction values and passes them
 * to a Dispatcher that has the shared ShowcasesStore added, while currentValue reads that same
 * store's state.
 */
package one.premier.features.showcases.core.presentationlayer.sections.scrollup

import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IReduxController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.actions.ScrollUpButtonAction

class ScrollUpController(override val store: ShowcasesStore) : IReduxController<ShowcasesState, ShowcasesState> {

    /**
     * Built once per controller with the store added at creation, so actions handled here go to
     * the store passed in.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }

    /**
     * Not cached: each access reads the store's current state value.
     */
    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * The action carries the clicked section so handlers can tell which section's button was
     * pressed.
     */
    fun onScrollUpClick(section: GallerySectionInfo) {
        dispatcher.handle(ScrollUpButtonAction.OnScrollUpClicked(section))
    }

    /**
     * ScrollUpReducer handles this action by writing isFocused into the ScrollUpButtonState it is
     * given.
     */
    fun updateFocusSection(section: GallerySectionInfo, isFocused: Boolean) {
        dispatcher.handle(
            ScrollUpButtonAction.UpdateButtonFocus(section, isFocused)
        )
    }
}
