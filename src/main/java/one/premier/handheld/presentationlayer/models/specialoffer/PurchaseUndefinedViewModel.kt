/*
 * Drives the special-offer "purchase undefined" dialog by wrapping a SpecialOfferStore.
 * Construction only starts a coroutine in viewModelScope that watches the store's event flow.
 * Whenever a SpecialOfferAction appears there, the coroutine feeds CloseDialog back into the
 * store. The dialog content is loaded only when the caller invokes init(isTablet). That call reads
 * the title, description and close text through a Context fetched lazily from Koin, adds the
 * device platform string, and passes everything as InitPurchaseUndefined. State and events are
 * exposed to the UI, and UI actions go in through obtainEvent.
 */
package one.premier.handheld.presentationlayer.models.specialoffer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import one.premier.base.common.IEvent
import one.premier.features.specialoffer.R
import one.premier.features.specialoffer.presentation.DialogStrings
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferEvent
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.features.specialoffer.presentation.SpecialOfferStore
import org.koin.java.KoinJavaComponent

class PurchaseUndefinedViewModel : ViewModel() {
    private val store = SpecialOfferStore()
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().inject<Context>()
    val eventFlow: Flow<IEvent> = store.eventFlow

    /**
     * Only the collector is set up here, so the store receives nothing until init(isTablet) is
     * called.
     */
    init {
        viewModelScope.launch {
            store.eventFlow.filterIsInstance<SpecialOfferAction>().collect {
                close()
            }
        }
    }

    private fun close() {
        store.handle(SpecialOfferEvent.CloseDialog)
    }

    /**
     * Must be called by the owner after construction, and this is the first point where Koin
     * resolves the Context. Each call sends a new InitPurchaseUndefined built from freshly read
     * strings.
     */
    fun init(isTablet: Boolean) {
        val title = contextLazy.value.getString(R.string.specialoffer_undefined_title)
        val description = contextLazy.value.getString(R.string.specialoffer_undefined_description)
        val closeText = contextLazy.value.getString(R.string.specialoffer_close)
        val strings = DialogStrings(title, description, closeText)
        // The platform string comes from the gpm.tnt_premier resources, not the feature module's
        // R, and is passed separately from the dialog strings.
        val platform = contextLazy.value.getString(gpm.tnt_premier.R.string.api_device_platform)
        store.handle(
            SpecialOfferAction.InitPurchaseUndefined(
                isTablet = isTablet, platform = platform, data = strings
            )
        )
    }

    /**
     * UI actions go to the store unchanged, so any action the store re-emits as an event triggers
     * close().
     */
    fun obtainEvent(action: SpecialOfferAction) { store.handle(action = action) }

    fun state(): StateFlow<SpecialOfferState> { return store.state() }
}
