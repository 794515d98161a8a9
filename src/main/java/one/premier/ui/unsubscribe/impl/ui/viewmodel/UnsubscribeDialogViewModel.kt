/*
 * Exposes the unsubscribe feature's state to the dialog UI as a flow of view states and sends
 * button and close clicks back to the feature. Each feature state goes through the converter.
 * Eager sharing in viewModelScope starts collecting when the view model is built. Until the first
 * conversion arrives, the UI sees a closed, textless view state with the Done icon. Click handlers
 * read the current feature state, not the converted view state.
 */
package one.premier.ui.unsubscribe.impl.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.Done
import one.premier.ui.unsubscribe.impl.logger
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState

internal class UnsubscribeDialogViewModel(
    private val feature: UnsubscribeFeature,
    converter: UnsubscribeDialogViewStateConverter,
) : ViewModel() {

    private val state = feature.state
    val viewStateFlow: StateFlow<UnsubscribeDialogViewState> = state
        .map { converter.convert(state = it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UnsubscribeDialogViewState(
                dialogMode = DialogMode.Closed,
                titleText = "",
                descriptionText = "",
                descriptionButton = "",
                IconsModal3D.Done,
            ),
        )

    /**
     * The main button acts in only two modes. After a failed cancel it resets the feature, and
     * while pending it cancels using the current product code. In the success and closed modes it
     * does nothing.
     */
    fun onButtonClick() {
        logger.d { "button clicked: state:${state.value}" }
        when (state.value.dialogMode) {
            DialogMode.CancelSubscriptionSuccess -> Unit
            DialogMode.CancelSubscriptionFail -> feature.reset()
            DialogMode.Pending -> feature.cancelSubscription(state.value.productCode)
            DialogMode.Closed -> Unit
        }
    }

    /**
     * The close cross resets the feature in every mode.
     */
    fun onCloseClick() {
        logger.d { "cross clicked: state:${state.value}" }
        feature.reset()
    }
}
