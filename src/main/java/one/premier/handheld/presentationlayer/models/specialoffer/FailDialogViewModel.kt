/*
 * Drives the special-offer cancel-failure dialog by wrapping a FailDialogStore. On construction it
 * reads three localized strings through a Context fetched lazily from Koin and hands them to the
 * store as an Init action. It then exposes the store's state and event stream to the UI. A
 * coroutine in viewModelScope watches those events and sends OpenMainScreen back into the store
 * for each one that is a FailDialogAction. UI input reaches the store through obtainEvent.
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
import one.premier.features.specialoffer.presentation.fail.FailDialogAction
import one.premier.features.specialoffer.presentation.fail.FailDialogEvent
import one.premier.features.specialoffer.presentation.fail.FailDialogState
import one.premier.features.specialoffer.presentation.fail.FailDialogStore
import org.koin.java.KoinJavaComponent

class FailDialogViewModel : ViewModel() {
    private val store = FailDialogStore()
    /**
     * Koin resolves the Context on the first .value access, which happens in init below, so Koin
     * must already have a Context registered when this ViewModel is created.
     */
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().inject<Context>()
    /**
     * This is the same flow the internal collector filters, so the UI sees every event, including
     * the ones that trigger goToMain.
     */
    val eventFlow: Flow<IEvent> = store.eventFlow

    init {
        // The collector starts before Init is handled, so events the store emits in response to
        // Init can already reach it. It runs until the ViewModel is cleared.
        viewModelScope.launch {
            store.eventFlow.filterIsInstance<FailDialogAction>().collect {
                goToMain()
            }
        }
        val failTitle = contextLazy.value.getString(R.string.specialoffer_cancel_fail_title)
        val failDescription = contextLazy.value.getString(R.string.specialoffer_cancel_fail_description)
        val toDetailsButtonText = contextLazy.value.getString(R.string.specialoffer_main)
        store.handle(
            FailDialogAction.Init(
                title = failTitle,
                description = failDescription,
                button = toDetailsButtonText,
            )
        )
    }

    private fun goToMain() {
        store.handle(FailDialogEvent.OpenMainScreen)
    }

    fun obtainEvent(action: FailDialogAction) { store.handle(action = action) }

    fun state(): StateFlow<FailDialogState> { return store.state() }
}
