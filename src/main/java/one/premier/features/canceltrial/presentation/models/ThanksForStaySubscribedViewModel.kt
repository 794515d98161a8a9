/*
 * Backs the thanks dialog. The store is created and at once given an Init action with the title
 * and the go-to-main button text from resources. A collector maps OnCloseClick to a DismissDialog
 * event and OnButtonClick to an OpenMainScreen event. The UI reads state() and getEventFlow() and
 * sends clicks through handleAction.
 */
package one.premier.features.canceltrial.presentation.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.ui.resources.ResourceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IEvent
import one.premier.features.canceltrial.handheld.R
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedEvent
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedState
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedStore
import org.koin.java.KoinJavaComponent

internal class ThanksForStaySubscribedViewModel : ViewModel() {

    /**
     * Although the injection is lazy, it resolves during construction, because the store
     * initializer below reads value.
     */
    private val resourceManager: Lazy<ResourceManager> = KoinJavaComponent.getKoin().inject<ResourceManager>()

    /**
     * Property initializers run before the init block that follows, so Init is handled before the
     * action collector starts.
     */
    val store = ThanksForStaySubscribedStore().also {
        val args = ThanksForStaySubscribedAction.Init(
            title = resourceManager.value.getString(R.string.thanks_for_staying_subscription_title),
            buttonText = resourceManager.value.getString(gpm.tnt_premier.uikit.R.string.go_to_main),
        )
        it.handle(args)
    }

    init {
        // Turns the dialog's actions into navigation events
        viewModelScope.launch {
            // This runs in viewModelScope until the ViewModel is cleared. Only OnCloseClick and
            // OnButtonClick lead to events, and any other action is ignored.
            store.actionFlow.collect { action ->
                when (action) {
                    is ThanksForStaySubscribedAction.OnCloseClick -> dismissDialog()
                    is ThanksForStaySubscribedAction.OnButtonClick -> openMainScreen()
                    else -> Unit
                }
            }
        }
    }

    fun state(): StateFlow<ThanksForStaySubscribedState> = store.state()

    fun getEventFlow(): Flow<IEvent> = store.eventFlow

    fun handleAction(action: ThanksForStaySubscribedAction) {store.handle(action)}

    private fun dismissDialog() {
        store.handle(ThanksForStaySubscribedEvent.DismissDialog)
    }

    private fun openMainScreen() {
        store.handle(ThanksForStaySubscribedEvent.OpenMainScreen)
    }

}
