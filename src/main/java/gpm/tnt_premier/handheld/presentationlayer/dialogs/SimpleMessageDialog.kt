/*
 * Shows a configurable message dialog and reports to the caller how it was closed. The caller sets
 * the message, button text, request key and an optional layout through newInstance, which stores
 * them in the arguments. The accept button records Success before it dismisses. onDismiss then
 * posts a fragment result under the request key. That result is Success if the button was pressed
 * and Cancel for any other way of closing.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import kotlinx.parcelize.Parcelize

class SimpleMessageDialog : AbstractTransformerDialog() {

    /**
     * Stays null unless the accept button is pressed, and onDismiss turns null into Cancel.
     */
    private var result: Result.Success? = null

    override fun getDialogStyle(): Int = 1

    val tvMessage: TextView? by lazy { findView<TextView>(R.id.tv_message) }
    val accept: Button? by lazy { findView<Button>(R.id.accept) }
    /**
     * If the argument is missing, the key becomes an empty string rather than throwing.
     */
    private val requestKey: String by lazy { requireArguments().getString(SIMPLE_MESSAGE_REQUEST_KEY).orEmpty() }

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = arguments?.getInt(LAYOUT_RES_ID)
        // A null layoutResId stored by newInstance reads back from getInt as 0, so both "not
        // given" and 0 fall back to the default layout.
        val resId = if (layoutId == null || layoutId == 0) R.layout.dialog_simple_message else layoutId
        return inflater.inflate(
            resId,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result bundle uses the request key both as the result key and as the entry name, so
        // the listener reads the Result back with the same key.
        result?.let { status ->
            setFragmentResult(requestKey, bundleOf(requestKey to status))
        } ?: run {
            setFragmentResult(requestKey, bundleOf(requestKey to Result.Cancel))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null message, the newInstance default, falls back to the generic unavailable title.
        tvMessage?.text = arguments?.getString(MESSAGE_TITLE)
            ?: getString(R.string.unavailable_dialog_title)
        accept?.apply {
            text = arguments?.getString(BUTTON_TEXT)
                ?: getString(gpm.tnt_premier.features.video.R.string.caption_content_close)
            setOnClickListener {
                // This must be set before dismiss(), because onDismiss reads it to choose Success
                // over Cancel.
                result = Result.Success
                dismiss()
            }
        }
    }

    /**
     * Parcelable so the singletons can travel in the fragment result bundle.
     */
    sealed class Result : Parcelable {

        @Parcelize
        object Success : Result()

        @Parcelize
        object Cancel : Result()
    }

    companion object {
        const val TAG = "SimpleMessageDialog"
        const val TARIFF_ERROR_REQUEST_KEY = "TARIFF_ERROR_REQUEST_KEY"

        private const val MESSAGE_TITLE = "MESSAGE_TITLE"
        private const val BUTTON_TEXT = "BUTTON_TEXT"
        private const val SIMPLE_MESSAGE_REQUEST_KEY = "simpleMessageRequestKey"
        private const val LAYOUT_RES_ID = "LAYOUT_RES_ID"

        fun newInstance(
            requestKey: String,
            message: String? = null,
            buttonText: String? = null,
            @LayoutRes layoutResId: Int? = null,
        ): SimpleMessageDialog = SimpleMessageDialog().apply {
            // Null values are stored as they are, and each one is read later as "use the default".
            arguments = bundleOf(
                MESSAGE_TITLE to message,
                BUTTON_TEXT to buttonText,
                SIMPLE_MESSAGE_REQUEST_KEY to requestKey,
                LAYOUT_RES_ID to layoutResId,
            )
        }
    }
}
