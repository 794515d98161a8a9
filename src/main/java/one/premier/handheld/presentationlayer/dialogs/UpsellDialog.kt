/*
 * Shows a portrait-locked upsell bottom-sheet dialog with a promo code, a legal text containing
 * one tappable link phrase, and buttons handled by UpsellDialogClickListener. The view model's
 * state fills in the promo code text, and dismissing the dialog calls complete on the same view
 * model. The promo text is saved into the instance state bundle and written back when view state
 * is restored. Once the view is built, the sheet is set to the expanded state.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.misc.ExternalLinkSpan
import gpm.tnt_premier.uikit.R as uikitR
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import valvovia.UpsellDialogClickListener
import one.premier.handheld.presentationlayer.models.UpsellPromocodeViewModel

public class UpsellDialog(
) : AbstractTransformerDialog() {

    /**
     * Views are looked up lazily through requireView(), so reading any of them before the content
     * view exists throws.
     */
    internal val promocodeText: Lazy<TextView> = lazy { requireView().findViewById<TextView>(R.id.tvPromoCode) }

    internal val actionButton: Lazy<MaterialButton> = lazy { requireView().findViewById<MaterialButton>(R.id.btnPromoCopy) }

    private val legalText: Lazy<TextView> = lazy { requireView().findViewById<TextView>(R.id.tvLegal) }

    private val closeIcon: Lazy<ImageView> = lazy { requireView().findViewById<ImageView>(R.id.ivClose) }

    /**
     * viewModels() scopes the view model to this dialog, so it survives configuration changes for
     * as long as the fragment does.
     */
    private val viewModelDelegate: Lazy<UpsellPromocodeViewModel> = viewModels<UpsellPromocodeViewModel>()

    val viewModel: UpsellPromocodeViewModel
        get() = viewModelDelegate.value

    override fun getDialogStyle(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation(Configuration.ORIENTATION_PORTRAIT)
        // The orientation lock is requested before the base class runs its own creation steps.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_upsell, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls complete after the base dismiss has run, so the view model is told about every
        // dismissal that reaches this override.
        viewModel.complete()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onViewStateRestored.
        outState.putString("PROMOCODETV", promocodeText.value.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer detaches when the view is destroyed.
        // Only the Loaded state writes the code; other states leave the promo text as it was.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is PromoCodeStates.Loaded) promocodeText.value.text = state.code
        }
        val actionButtonText = requireContext().getString(R.string.upsell_link_text)
        val dialogLegal = requireContext().getString(R.string.upsell_dialog_legal)
        // Finds where the link phrase sits in the legal sentence. For example, if the phrase
        // starts at index 40 and is 12 characters long, the span covers 40 up to 52.
        val startIndex = dialogLegal.indexOf(actionButtonText)
        val legalSpannable = SpannableString(dialogLegal)

        val accentNormal = ContextCompat.getColor(requireContext(), uikitR.color.text_accent)
        val accentPressed = ContextCompat.getColor(requireContext(), uikitR.color.color_primary)
        legalSpannable.setSpan(
            ExternalLinkSpan(
                "https://video-service.example/info/service/upsell",
                accentNormal,
                accentPressed
            ),
            startIndex,
            startIndex + actionButtonText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        legalText.value.text = legalSpannable
        // LinkMovementMethod lets the TextView route taps to the clickable span.
        legalText.value.movementMethod = LinkMovementMethod.getInstance()
        actionButton.value.setOnClickListener(
            UpsellDialogClickListener(this, 1)
        )
        // The close icon is shown and wired only on tablets; on other devices it keeps its layout
        // visibility.
        val tablet = isTablet
        if (tablet) {
            closeIcon.value.visibility = View.VISIBLE
            closeIcon.value.setOnClickListener(
                UpsellDialogClickListener(this, 0)
            )
        }
        expand()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated. LiveData delivers state only once the view is started, so a
        // Loaded state can still replace this restored text.
        promocodeText.value.text = savedInstanceState?.getString("PROMOCODETV")
    }

    fun expand() {
        // If the base class returns no behavior, the safe call skips the state change.
        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val TAG: String = "UPSELL_DIALOG"
    }
}
