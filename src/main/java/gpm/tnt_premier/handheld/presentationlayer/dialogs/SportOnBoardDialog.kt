/*
 * Shows a one-button onboarding dialog and reports the outcome as a fragment result. newInstance
 * puts the button caption and the caller's request key into the arguments. Tapping the button
 * records Success and dismisses the dialog. onDismiss then posts a result under the request key,
 * Cancel when no tap was recorded.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import java.io.Serializable

/**
 * Onboarding окно.
 *
 */
class SportOnBoardDialog : AbstractTransformerDialog() {

    companion object {

        const val TAG: String = "SportOnBoardDialog"
        private const val BUTTON_TEXT = "BUTTON_TEXT"
        private const val MESSAGE_TEXT = "MESSAGE_TITLE"

        /**
         * Argument name under which newInstance stores the caller's request key.
         */
        private const val RESULT_REQUEST_KEY = "simpleMessageRequestKey"

        /**
         * A null buttonText is stored as null, so the button falls back to the close caption.
         */
        fun newInstance(
            requestKey: String,
            message: String? = null,
            buttonText: String? = null
        ): SportOnBoardDialog {
            return SportOnBoardDialog().apply {
                arguments = bundleOf(
                    MESSAGE_TEXT to message,
                    BUTTON_TEXT to buttonText,
                    RESULT_REQUEST_KEY to requestKey,
                )
            }
        }
    }

    /**
     * Serializable so a Result can be placed in the Bundle that bundleOf builds for the fragment
     * result.
     */
    sealed class Result : Serializable {
        object Success : Result()

        object Cancel : Result()
    }

    /**
     * Read only when a result is posted; checkNotNull throws IllegalStateException if the
     * arguments lack the key.
     */
    private val requestKey: String by lazy { checkNotNull(arguments?.getString(RESULT_REQUEST_KEY)) }
    /**
     * Stays null unless the button was tapped, and that null is turned into Cancel on dismissal.
     */
    private var result: Result.Success? = null

    /**
     * Looked up in the inflated view on first access and cached by lazy afterwards.
     */
    val accept: Button? by lazy { view?.findViewById(R.id.accept) }

    override fun getDialogStyle(): Int = 1

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sport_onboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val acceptButton = accept
        if (acceptButton != null) {
            acceptButton.text =
                arguments?.getString(BUTTON_TEXT) ?: getString(R.string.caption_content_close)
            acceptButton.setOnClickListener {
                result = Result.Success
                dismiss()
            }
        }
    }

    /**
     * Every dismissal, whether from the button or otherwise, reaches this method, so the caller
     * always receives exactly one result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val resultValue = result
        if (resultValue == null) {
            setResult(Result.Cancel)
        } else {
            setResult(resultValue)
        }
    }

    fun setResult(result: Result) {
        // The request key also serves as the bundle key, so a listener reads the value with the
        // same string it registered.
        setFragmentResult(requestKey, bundleOf(requestKey to result))
    }
}
