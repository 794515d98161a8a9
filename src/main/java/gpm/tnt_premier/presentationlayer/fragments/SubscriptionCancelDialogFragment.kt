/*
 * Shows a dialog with steps for cancelling a subscription, picked by the payment system in the
 * CancelSubscriptionParams that newInstance stores. onCreateContent inflates the layout, and
 * onViewCreated wires the accept button and fills the texts through Holder. Texts come from an
 * optional JSON string parsed with Gson, and each missing field falls back to a bundled string
 * resource. When dialogType is not "mobile", the window has no title. A bottom-sheet dialog is
 * opened to its full content height when shown.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.navigation.models.CancelSubscriptionParams
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.presentationlayer.dialogs.AbstractTransformerDialog

class SubscriptionCancelDialogFragment : AbstractTransformerDialog() {

    /**
     * requireView throws until the view exists, so Holder may only be touched from onViewCreated
     * onward; the lazy delegate delays that call to first use.
     */
    private val holder by lazy { Holder(requireView()) }

    /**
     * Set once in newInstance and read in onViewCreated and bindInstruction.
     */
    private var prepareParams by argumentDelegate<CancelSubscriptionParams>()

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.subscription_cancel_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The "mobile" type keeps the base dialog; any other type casts it to AppCompatDialog, so
        // the base must return one.
        return if (dialogType == "mobile") {
            super.onCreateDialog(savedInstanceState)
        } else {
            (super.onCreateDialog(savedInstanceState) as AppCompatDialog).apply {
                // Window features have to be requested before content is set, so this happens at
                // dialog creation.
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        holder.accept.setOnClickListener {
            dismiss()
        }
        // A null or unrecognised payment system hides the steps block.
        holder.bindInstruction(prepareParams.paymentSystem)

        // Expand the bottom sheet to its full height once shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog =
                if (dialogInterface is BottomSheetDialog) dialogInterface else null
            // Non-bottom-sheet dialogs leave bottomSheetDialog null, so bottomSheet is null and
            // the block is skipped.
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // The !! holds because bottomSheet is non-null only when bottomSheetDialog is.
                // Making peekHeight equal to the sheet's height means the collapsed state shows
                // everything. requestLayout then re-measures the container.
                bottomSheetDialog!!.behavior.peekHeight = it.height
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    /**
     * Inner so it can read prepareParams and call getString; each view is looked up once, on first
     * use.
     */
    inner class Holder(val view: View) {
        val steps by lazy { view.findViewById<View>(R.id.steps) }
        val title by lazy { view.findViewById<TextView>(R.id.title) }
        val description by lazy { view.findViewById<TextView>(R.id.description) }
        val descriptionStep1 by lazy { view.findViewById<TextView>(R.id.description_step_1) }
        val descriptionStep2 by lazy { view.findViewById<TextView>(R.id.description_step_2) }
        val descriptionStep3 by lazy { view.findViewById<TextView>(R.id.description_step_3) }
        val accept by lazy { view.findViewById<Button>(R.id.accept) }

        fun bindInstruction(paymentSystem: String?) {
            // A null JSON string gives null texts, so every field uses its resource. A null field
            // inside valid JSON falls back on its own. Malformed JSON makes Gson throw.
            val subscriptionCancelTexts =
                prepareParams.subscriptionCancelTexts?.let {
                    Gson().fromJson(
                        it,
                        AppConfig.CancelSubscriptionInfo::class.java
                    )
                }
            // Matching is case-sensitive: "APPLE" uses iosSubscription, "YANDEX" uses
            // webSubscription, and "apple" falls to else.
            when (paymentSystem) {
                "APPLE" -> {
                    steps.visibility = View.VISIBLE
                    title.text = getString(R.string.subs_cancel_dialog_title_2)
                    description.text = subscriptionCancelTexts?.iosSubscription?.popUpTitle
                        ?: getString(R.string.pop_up_title_apple)
                    descriptionStep1.text =
                        subscriptionCancelTexts?.iosSubscription?.popUpDescriptionFirst
                            ?: getString(R.string.pop_up_description_first_apple)
                    descriptionStep2.text =
                        subscriptionCancelTexts?.iosSubscription?.popUpDescriptionSecond
                            ?: getString(R.string.pop_up_description_second_apple)
                    descriptionStep3.text =
                        subscriptionCancelTexts?.iosSubscription?.popUpDescriptionThird
                            ?: getString(R.string.pop_up_description_third_apple)
                }

                "YANDEX" -> {
                    steps.visibility = View.VISIBLE
                    title.text = getString(R.string.subs_cancel_dialog_title_2)
                    description.text = subscriptionCancelTexts?.webSubscription?.popUpTitle
                        ?: getString(R.string.pop_up_title_yandex)
                    descriptionStep1.text =
                        subscriptionCancelTexts?.webSubscription?.popUpDescriptionFirst
                            ?: getString(R.string.pop_up_description_first_yandex)
                    descriptionStep2.text =
                        subscriptionCancelTexts?.webSubscription?.popUpDescriptionSecond
                            ?: getString(R.string.pop_up_description_second_yandex)
                    descriptionStep3.text =
                        subscriptionCancelTexts?.webSubscription?.popUpDescriptionThird
                            ?: getString(R.string.pop_up_description_third_yandex)
                }

                else -> {
                    // Title and description keep whatever the layout defines.
                    steps.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        const val TAG = "SubscriptionCancelDialogFragment"

        @JvmStatic
        fun newInstance(params: CancelSubscriptionParams) = SubscriptionCancelDialogFragment().apply {
            // Assigned inside apply, so the params are in place before the fragment is shown.
            prepareParams = params
        }
    }

}
