/*
 * Drives the review dialog through a single MutableStateFlow that the UI reads as state and that
 * only the action methods change. observe binds two lifecycle-bound collectors to a host: one
 * opens the dialog when the review feature reports a trigger, and the other dismisses the dialog
 * fragment when the mode turns Closed. showDialog resets the dialog to its not-rated texts, opens
 * the modal fragment, reports the trigger and then clears the review feature. Each user action
 * copies the current state with a new mode, rating or text, and sends its analytics event.
 */
package one.premier.feature.in_app_review.ui.impl

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.ui.api.InAppReviewDialogFeature
import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate
import one.premier.feature.in_app_review.ui.impl.analytics.InAppReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.StoreReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.sdk.ReviewComponent
import one.premier.feature.in_app_review.ui.impl.ui.DefaultDialogParams
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewFragment
import one.premier.feature.in_app_review.ui.impl.view.runWithInAppReviewDialog

internal class InAppReviewDialogFeatureImpl(
    private val reviewFeature: InAppReviewFeature,
    private val analytics: InAppReviewAnalytics,
    private val storeAnalytics: StoreReviewAnalytics,
    private val reviewComponent: ReviewComponent,
) : InAppReviewDialogFeature {

    /**
     * The dialog starts Closed with the not-rated texts, so this value differs from what
     * showDialog writes only in dialogMode.
     */
    private val mutableStateFlow = MutableStateFlow(
        value = InAppReviewDialogState(
            dialogMode = DialogMode.Closed,
            thumbRate = ThumbRate.None,
            titleText = DefaultDialogParams.didNotRate.title,
            descriptionText = DefaultDialogParams.didNotRate.description,
            inputText = "",
            placeholderText = DefaultDialogParams.didNotRate.placeholder,
            buttonActionText = DefaultDialogParams.didNotRate.buttonActionText,
            buttonCloseText = DefaultDialogParams.didNotRate.buttonCloseText,
            additionalText = ""
        )
    )

    override val state = mutableStateFlow.asStateFlow()

    override fun observe(
        lifecycleOwner: LifecycleOwner,
        navigator: AbstractNavigator
    ) {
        // Both collectors run in the owner's lifecycleScope. repeatOnLifecycle cancels them when
        // the owner drops below STARTED and restarts them when it returns, so nothing opens or
        // dismisses while the host is stopped.
        with(lifecycleOwner.lifecycleScope) {
            launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every emitted review state with a non-null trigger opens the dialog.
                    reviewFeature.state
                        .collect { reviewState ->
                            if (reviewState.trigger != null) {
                                showDialog(navigator)
                            }
                        }
                }
            }
            launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only changes of mode pass distinctUntilChanged, so edits to text or rating
                    // never reach dismiss. Each restart delivers the current mode again, so a
                    // restart while Closed calls dismiss once more.
                    mutableStateFlow
                        .map { it.dialogMode }
                        .distinctUntilChanged()
                        .collect { dialog ->
                            logger.debug("dialog: $dialog")
                            // A closed dialog takes its fragment away, which also resets the
                            // review trigger.
                            if (dialog == DialogMode.Closed) {
                                navigator.runWithInAppReviewDialog { dismiss() }
                            }
                        }
                }
            }
        }
    }

    private fun showDialog(navigator: AbstractNavigator) {
        logger.debug("Показан диалог")
        val didNotRate = DefaultDialogParams.didNotRate
        // Mode, rating, input and all texts are reset on each showing, so text typed earlier or
        // SentReview captions never carry over.
        mutableStateFlow.value = state.value.copy(
            dialogMode = DialogMode.DidNotRate,
            thumbRate = ThumbRate.None,
            titleText = didNotRate.title,
            descriptionText = didNotRate.description,
            inputText = "",
            placeholderText = didNotRate.placeholder,
            buttonActionText = didNotRate.buttonActionText,
            buttonCloseText = didNotRate.buttonCloseText,
            additionalText = "",
        )
        navigator.openModalFragment("InAppReviewFragment") { InAppReviewFragment() }
        // The trigger is read from the review feature before reviewFeature.clear() below, and the
        // popup event is sent only if it is still non-null.
        val trigger = reviewFeature.state.value.trigger
        if (trigger != null) {
            analytics.sendShowPopupEvent(trigger)
        }
        reviewFeature.clear()
    }

    /**
     * The text is stored at any length and never cut here. At 300 characters or more the limit
     * notice is set: 299 characters leave additionalText empty, and 300 show the notice.
     */
    override fun input(text: String) {
        mutableStateFlow.value = mutableStateFlow.value.copy(
            inputText = text,
            additionalText = if (text.length >= 300) {
                "Вы достигли лимита по символам"
            } else {
                ""
            }
        )
    }

    /**
     * Only the rating is stored and reported. The mode and texts stay as they are.
     */
    override fun rate(thumbRate: ThumbRate) {
        logger.debug("Оценка: $thumbRate")
        mutableStateFlow.value = mutableStateFlow.value.copy(
            thumbRate = thumbRate
        )
        analytics.sendRateButtonClickEvent(thumbRate)
    }

    override fun send() {
        val value = state.value
        logger.debug("send ${value.thumbRate} msg:${value.inputText}")
        // send holds the state from before the switch to SentReview. The copy keeps its thumbRate
        // and inputText, so the analytics get what the user entered.
        val send = state.value
        // Only the title, description and action caption change. The placeholder, close caption
        // and limit notice keep their earlier values.
        mutableStateFlow.value = send.copy(
            dialogMode = DialogMode.SentReview,
            titleText = DefaultDialogParams.sentReview.title,
            descriptionText = DefaultDialogParams.sentReview.description,
            buttonActionText = DefaultDialogParams.sentReview.buttonActionText,
        )

        analytics.sendSuccessPopupShownEvent(
            send.thumbRate,
            send.inputText
        )
        analytics.sendFeedbackButtonClickEvent(value.inputText)

    }

    /**
     * Setting Closed makes the collector in observe dismiss the fragment. cancel sends the not-now
     * event, whereas onDismissRequest always sends the close event.
     */
    override fun cancel() {
        logger.debug("cancel")
        mutableStateFlow.value = mutableStateFlow.value.copy(
            dialogMode = DialogMode.Closed,
        )
        analytics.sendNotNowButtonClickEvent()
    }

    override fun close(manual: Boolean) {
        logger.debug("close manual:$manual")
        mutableStateFlow.value = mutableStateFlow.value.copy(
            dialogMode = DialogMode.Closed,
        )
        // A programmatic close, such as the one from launchReview, passes the default false and
        // sends no event.
        if (manual) analytics.sendClosePopupEvent()
    }

    override fun launchReview(context: Context) {
        // The first callback tells the review feature that the review is complete, and the second
        // only logs. close() runs as soon as launch returns, whether or not a callback has fired.
        reviewComponent.launch(
            context,
            {
                reviewFeature.onReviewComplete()
            },
            {
                logger.debug("review event: $it")
            }
        )
        close()
    }

    override fun onDismissRequest() {
        logger.debug("onDismissRequest")
        mutableStateFlow.value = mutableStateFlow.value.copy(
            dialogMode = DialogMode.Closed,
        )
        analytics.sendClosePopupEvent()
    }

    override fun register(activity: ComponentActivity) {
        logger.debug("register")
        // The callbacks passed here only log. Unlike those in launchReview, they never call
        // reviewFeature.onReviewComplete.
        reviewComponent.registerLauncher(
            activity,
            {
                logger.debug("review complete")
            },
            {
                logger.debug("review event: $it")
            }
        )
    }
}
