/*
 * Shows a dialog with a promo code and a description that contains a clickable external link. The
 * title is filled from the view model's state once it reports a loaded code. The description is
 * built as a spannable string in which one substring carries the link span. The accept button, and
 * on tablets the close icon, only dismiss the dialog. Every dismissal, by any route, ends in
 * viewModel.complete().
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.handheld.presentationlayer.misc.ExternalLinkSpan
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel

class PromoCodeDialog : AbstractTransformerDialog() {

    private val descriptionView by lazy { findView<TextView>(R.id.promo_color_description) }
    internal val titleView by lazy { findView<TextView>(R.id.promo_color_title) }
    internal val acceptButton by lazy { findView<MaterialButton>(R.id.accept) }
    private val ivClose by lazy { findView<ImageView>(R.id.close) }

    private val viewModel: PromoCodeViewModel by viewModels()

    override fun getDialogStyle(): Int = 1

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_promocode, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every close path, so the view model finishes whether
        // the user tapped accept, the close icon or left some other way.
        viewModel.complete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so state updates stop reaching the views once the view is
        // destroyed, even if the fragment lives on.
        viewModel.state().observe(viewLifecycleOwner, ::onStateUpdated)

        val descriptionLink = requireContext().getString(R.string.promo_link_description)
        val descriptionFull = requireContext().getString(R.string.promo_description)

        // The link text must occur inside the full description, because this index and the link
        // length set the span bounds; for example, a 10-character link found at index 20 is styled
        // over 20 to 30.
        val indexOfLink = descriptionFull.indexOf(descriptionLink)
        val spannable = SpannableString(descriptionFull).also {
            val urlColor = ContextCompat.getColor(requireContext(), gpm.tnt_premier.uikit.R.color.text_accent)
            val backgroundColor = ContextCompat.getColor(requireContext(), gpm.tnt_premier.uikit.R.color.color_primary)
            it.setSpan(
                ExternalLinkSpan("https://video-service.example/", urlColor, backgroundColor),
                indexOfLink,
                indexOfLink + descriptionLink.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        descriptionView.text = spannable
        // Without this movement method the TextView ignores taps on the span, so the link would
        // render but never open.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()

        // On other devices the close icon keeps whatever visibility the layout gives it, and no
        // click listener is attached to it.
        if (requireContext().isTablet()) {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener { dismiss() }
        }

        acceptButton.setOnClickListener { dismiss() }
    }

    private fun onStateUpdated(state: Any?) {
        // Any state other than Loaded is ignored, so the title keeps its previous or layout text.
        if (state is PromoCodeStates.Loaded) titleView.text = state.code
    }

    companion object {
        const val TAG = "PromocodeDialog"
    }
}
