/*
 * Loads the guest block section on an IO coroutine and routes the outcome into the showcases
 * store. For subscribers, the section is deleted through the dispatcher. For anyone else, data is
 * fetched only while the section's items are still Pending, and the callback is handed this
 * controller. Focus changes go through the same dispatcher.
 */
package one.premier.features.showcases.presentationlayer.guestblock

import gpm.premier.component.presnetationlayer.Pending
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import valvovia.guestblock.SectionDataCallback

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IReduxController
import one.premier.base.injector.Injector
import one.premier.features.showcases.presentationlayer.ShowcasesState
import one.premier.features.showcases.presentationlayer.ShowcasesStore
import one.premier.features.showcases.presentationlayer.actions.GuestBlockSectionAction
import one.premier.features.showcases.presentationlayer.actions.ShowcasesAction

class GuestBlockController(
    override val store: ShowcasesStore
) : IReduxController<ShowcasesState, ShowcasesState> {

    /**
     * Registers the store at construction so dispatched actions can reach it.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }

    /**
     * Resolved on first use, inside the coroutine rather than at construction.
     */
    private val feedProvider = lazy { Injector.inject(null, FeedProvider::class.java) }
    private val subscriptionStore = lazy { Injector.inject(null, SubscriptionStore::class.java) }

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override val currentValue: ShowcasesState get() = store.state().value

    fun loadSection(section: GallerySectionInfo, force: Boolean = false) {
        coroutineScope.launch {
            // Subscribers don't see the guest block, so the section is removed
            if (subscriptionStore.value.hasAnyPremierSubscription()) {
                dispatcher.handle(ShowcasesAction.DeleteSection(section))
                return@launch
            }
            // Null when the section is missing or is not a guest block, and then no load starts.
            val sectionState = (currentValue.sections[section] as? GuestBlockSectionState)
                ?.sectionItemsState
                ?.value
            if (sectionState !is Pending) return@launch
            // Force only reaches the provider; a non-Pending section is still skipped above, even
            // when forced.
            feedProvider.value.loadSectionData(force, section, SectionDataCallback(this@GuestBlockController, section))
        }
    }

    fun updateFocusSection(section: GallerySectionInfo, isFocused: Boolean) {
        dispatcher.handle(GuestBlockSectionAction.UpdateSectionFocus(section, isFocused))
    }
}
