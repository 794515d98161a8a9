/*
 * Shows the outcome of a promocode activation as a dialog built from a DialogInfo stored in its
 * arguments, and reports how it closed through the fragment result API. newInstance stores the
 * DialogInfo. onViewCreated reads it back to fill the title, icon, optional legal text and
 * buttons, and the button handlers decide whether to record a pending Success before dismissing.
 * onDismiss then sends that Success, or otherwise a Cancel carrying the dialog type, under
 * REQUEST_KEY.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogPromocodeActivationBinding
import gpm.tnt_premier.features.promocodes.domainlayer.entity.LegalInfoModel
import gpm.tnt_premier.features.promocodes.presentationlayer.factories.LegalInfoFactory
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog.DialogInfo.DialogType
import java.io.Serializable
import kotlinx.parcelize.Parcelize

class PromocodeActivationDialog : AbstractTransformerDialog() {

    /**
     * Outcome sent from onDismiss; it is Serializable so bundleOf can store it as one bundle
     * value, and it carries the DialogType so a single listener can tell which kind of dialog
     * closed.
     */
    sealed class Result(open val type: DialogInfo.DialogType) : Serializable {
        data class Success(override val type: DialogInfo.DialogType) : Result(type)
        data class Cancel(override val type: DialogInfo.DialogType) : Result(type)
    }

    /**
     * Arguments for one dialog: a null legaInfoModel hides the legal text, isAutoPay closes the
     * dialog at once with Success, and redirectUrl is read only for RenritecRedirect.
     */
    @Parcelize
    data class DialogInfo(
        val title: String,
        val subTitle: String?,
        val buttonText: String,
        val legaInfoModel: LegalInfoModel?,
        val type: DialogType,
        val isAutoPay: Boolean = false,
        val redirectUrl: String? = null,
    ) : Parcelable {

        /**
         * Both Parcelable and Serializable because it travels inside the parcelable DialogInfo and
         * inside the serializable Result.
         */
        @Parcelize
        sealed class DialogType : Parcelable, Serializable {
            @Parcelize
            data object Success : DialogType()

            @Parcelize
            data object Fail : DialogType()

            @Parcelize
            data object Extra : DialogType()

            @Parcelize
            data object RenritecRedirect : DialogType()
        }
    }

    /**
     * Set only by the Extra button and by auto-pay; if it is still null at dismissal, onDismiss
     * reports Cancel instead.
     */
    private var pendingResult: Result.Success? = null

    private val defaultLazy: Lazy<DialogInfo> = lazy { error("PromocodeActivationDialog must be instantiated with a DialogInfo args") }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val legalInfoFactory by lazy { LegalInfoFactory(requireContext()) }

    /**
     * Reads the key written by newInstance and stays null if the dialog was created without it,
     * which leaves the views unfilled and, with no pending result, sends nothing on dismissal.
     */
    private val dialogInfo: DialogInfo? by lazy {
        arguments?.getParcelable<DialogInfo>("PROMOCODE_ACTIVATION_DIALOG_ARGS")
    }

    override fun getDialogStyle(): Int = 1

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    private var binding: DialogPromocodeActivationBinding? = null

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_promocode_activation, container, false).also {
            binding = DialogPromocodeActivationBinding.bind(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val info = dialogInfo ?: return@apply
            title.text = info.title
            subtitle.text = info.subTitle

            // Success and Extra show the done icon, Fail and RenritecRedirect the cross; the when
            // covers every subtype of the sealed class, so a new type must be added here.
            icon.setImageResource(
                when (info.type) {
                    DialogType.Success, DialogType.Extra -> gpm.tnt_premier.uikit.R.drawable.ic_alert_done
                    DialogType.Fail, DialogType.RenritecRedirect -> gpm.tnt_premier.uikit.R.drawable.ic_alert_cross
                },
            )

            // The two links only post an empty bundle under the other dialogs' request keys,
            // leaving it to the listener to open those dialogs.
            info.legaInfoModel?.let { legalInfoModel ->
                legalTextSpace.isVisible = true
                legalText.apply {
                    isVisible = true
                    text = legalInfoFactory.createLegalText(
                        agreementFirstText = legalInfoModel.agreementFirst,
                        agreementLastText = legalInfoModel.agreementLast,
                        termsLinkText = legalInfoModel.termsLink,
                        onAgreementClick = {
                            setFragmentResult(PromocodeUserAgreementsDialog.REQUEST_KEY, Bundle())
                        },
                        onConditionsClick = {
                            setFragmentResult(PromocodePromocodeConditionsDialog.REQUEST_KEY, Bundle())
                        },
                    )
                    // Without LinkMovementMethod the clickable spans built by createLegalText
                    // would not react to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            continueBtn.apply {
                text = info.buttonText
                setOnClickListener {
                    // A Success dialog closes through dismiss without a pending result, so it
                    // reports Cancel(Success); a Fail dialog ignores the tap.
                    when (info.type) {
                        is DialogType.Success -> dismiss()

                        is DialogType.Extra -> {
                            pendingResult = Result.Success(DialogType.Extra)
                            dismissAllowingStateLoss()
                        }

                        is DialogType.RenritecRedirect -> {
                            // With a null redirectUrl the button does nothing and the dialog stays
                            // open.
                            if (info.redirectUrl != null) {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, info.redirectUrl.toUri())
                                )
                                dismiss()
                            }
                        }

                        else -> Unit
                    }
                }
            }

            // ViewBinding makes this nullable because the view is not present in every layout
            // variant. It is shown only for RenritecRedirect.
            cancelButton?.apply {
                isVisible = info.type == DialogType.RenritecRedirect
                setOnClickListener {
                    dismiss()
                }
            }

            ivClose?.setOnClickListener {
                dismiss()
            }

            // Auto-pay closes the dialog as soon as its view is built and records Success of the
            // given type; dismissAllowingStateLoss does not throw if state was already saved.
            if (info.isAutoPay) {
                pendingResult = Result.Success(info.type)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * pendingResult takes precedence: its let block returns Unit, never null, so the Cancel branch
     * runs only when pendingResult is null and dialogInfo is present.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        pendingResult?.let { result ->
            setFragmentResult(
                requestKey = REQUEST_KEY,
                result = bundleOf(REQUEST_KEY to result)
            )
        } ?: dialogInfo?.let { info ->
            setFragmentResult(
                requestKey = REQUEST_KEY,
                result = bundleOf(REQUEST_KEY to Result.Cancel(type = info.type))
            )
        }
    }

    companion object {
        const val TAG = "PromocodeActivationDialog"

        const val REQUEST_KEY = "PROMOCODE_ACTIVATION_DIALOG_REQUEST_KEY"

        /**
         * Stores info under the same key that dialogInfo reads back.
         */
        fun newInstance(info: DialogInfo): PromocodeActivationDialog =
            PromocodeActivationDialog().apply {
                arguments = bundleOf("PROMOCODE_ACTIVATION_DIALOG_ARGS" to info)
            }
    }
}
