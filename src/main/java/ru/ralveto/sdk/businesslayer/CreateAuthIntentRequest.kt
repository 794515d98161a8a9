/*
 * Builds the intent that starts GidInternalAuthActivity with the chosen open mode, progress-bar
 * flag and request type. The remaining values are optional: each is written as an extra only when
 * non-null, so an absent value shows up as a missing key rather than a stored null.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity

internal class CreateAuthIntentRequest(
    private val context: Context,
    private val openMode: Int,
    private val progressBarEnabled: Boolean,
    private val quuid: String?,
    private val requestType: String,
    private val flowName: String?,
    private val loginTag: String?,
    private val browserPackage: String?,
    private val state: String?
) : AbstractRequest<Intent>() {

    override fun execute(): Intent {
        // The explicit component ties the intent to the SDK's own activity, started from the given
        // context.
        return Intent(context, GidInternalAuthActivity::class.java).apply {
            putExtra("OPEN_MODE", openMode)
            putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_PROGRESS_BAR_ENABLED", progressBarEnabled)

            // A null value leaves its key unset, e.g. a null browserPackage means hasExtra for
            // BROWSER_PACKAGE is false on the receiving side.
            if (quuid != null) {
                putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.QUUID", quuid)
            }

            putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.REQUEST_TYPE", requestType)

            if (flowName != null) {
                putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.FLOW_NAME", flowName)
            }

            if (loginTag != null) {
                putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.LOGIN_TAG", loginTag)
            }

            if (browserPackage != null) {
                putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.BROWSER_PACKAGE", browserPackage)
            }

            if (state != null) {
                putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.STATE", state)
            }
        }
    }

}
