/*
 * Handles each emitted value with an action chosen by the ordinal. Both the receiver and the value
 * are cast to the types that branch expects, so a mismatched pair fails with ClassCastException
 * when a value is emitted, not when the collector is built. Depending on the branch, the action
 * updates mutable state, hands a player to a controller, notifies or advances a controller,
 * forwards a whole flow, or writes a float.
 */
package valvovia

import androidx.compose.runtime.ProduceStateScope
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.media3.exoplayer.ExoPlayer

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.impl.view.runWithInAppReviewDialog
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.handheld.presentationlayer.compose.templates.BottomNavigationTemplate

import ru.renritec.adsdk.sdk.internal.adsdk.AdSdkUiViewModel
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdStateEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdWillStartEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.UiOutputEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.controller.AdsLoaderControllerImpl
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepositoryImpl

internal class EventCollector(private val receiver: Any, private val ordinal: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (ordinal) {
            0 -> {
                with(receiver as AdSdkUiViewModel) {
                    // UiOutputEvent types other than these two are ignored. A null ms stores null.
                    when (val event = value as UiOutputEvent) {
                        is AdStateEvent -> mutablePlayingAdInfo.value = event.state
                        is AdWillStartEvent -> mutableAdWillStartAfterMs.value = event.ms?.value
                    }
                }
            }
            1 -> with(receiver as AdsLoaderControllerImpl) { onPlayerChanged(value as ExoPlayer) }
            2 -> {
                value as Pair<*, *>

                // The notification fires only when both flags are equal. For example, (true,true)
                // and (false,false) notify, but (true,false) does nothing.
                if ((value.first as Boolean) == (value.second as Boolean)) {
                    with(receiver as BottomNavigationTemplate) {
                        controller.notifyAdditionalTabsVisibilityChanged()
                    }
                }
            }
            3 -> with(receiver as DataProvidersRepositoryImpl) { registerPlayerSurfaceSizeProvider(value as ExoPlayer) }
            4 -> with(receiver as DataStoreImpl<Any?>) {
                // Re-read the data unless the store has reached its final state
                if (h.currentState !is Final<*>) {
                    readDataAndUpdateCache(true)
                }
            }
            // This call suspends until the inner flow completes, so this emit does not return
            // before then.
            5 -> (receiver as FlowCollector<Any?>).emitAll(value as Flow<Any?>)
            // Only the Closed mode starts the dialog run. Every other mode does nothing, and the
            // block passed in is empty.
            6 -> if ((value as InAppReviewDialogState).dialogMode == DialogMode.Closed) runWithInAppReviewDialog(
                receiver as AbstractNavigator
            ) {
            }
            // The emitted value is ignored. Each emission moves the selection forward by one.
            7 -> (receiver as PromoSectionController).selectNextPosition()
            8 -> (receiver as ProduceStateScope<Any?>).value = value
            else -> (receiver as StateValueHolder<Any>).floatState.floatValue = (value as Number).toFloat()
        }
    }
}
