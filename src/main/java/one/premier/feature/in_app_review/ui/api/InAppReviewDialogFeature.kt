/*
 * The contract for the review dialog. A host hands over its activity through register, and a
 * lifecycle owner and navigator through observe. The UI reads state and reports the user's actions
 * back through the remaining methods.
 */
package one.premier.feature.in_app_review.ui.api

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

import kotlinx.coroutines.flow.StateFlow

import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate

interface InAppReviewDialogFeature {
    fun observe(lifecycleOwner: LifecycleOwner, navigator: AbstractNavigator)

    val state: StateFlow<InAppReviewDialogState>
    fun input(text: String)
    fun rate(thumbRate: ThumbRate)
    fun send()
    fun cancel()
    /**
     * manual defaults to false, and the implementation sends the close analytics event only when
     * it is true.
     */
    fun close(manual: Boolean = false)
    fun launchReview(context: Context)
    fun onDismissRequest()
    fun register(activity: ComponentActivity)
}
