/*
 * A full-screen dialog with proceed and reject buttons, tinted by an accent color that comes from
 * the arguments or, when absent, from resources. Proceed records ALERT_CLOSE_REQUEST_VALUE_PROCEED
 * and then dismisses. Reject and any other dismissal leave the default
 * ALERT_CLOSE_REQUEST_VALUE_REJECTED. On dismissal the result is posted to the parent fragment
 * manager under ALERT_CLOSE_REQUEST_KEY, stored in the bundle under ALERT_CLOSE_REQUEST_ARG. A
 * listener registered for that key receives 1 for proceed and 0 otherwise.
 */
package tech.galvatix.player.leanback.internal.feature.alerts

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaQualityAlertDialogBinding
import tech.galvatix.player.internal.core.utils.getDimen

internal class AlertDialogFragment: DialogFragment() {

    companion object {
        internal const val ALERT_CLOSE_REQUEST_VALUE_REJECTED = 0
        internal const val ALERT_CLOSE_REQUEST_VALUE_PROCEED = 1

        internal const val ALERT_CLOSE_REQUEST_KEY = "ALERT_CLOSE_REQUEST_KEY"
        internal const val ALERT_CLOSE_REQUEST_ARG = "ALERT_CLOSE_REQUEST_ARG"

        internal const val SKIN_COLOR_ARG = "SKIN_COLOR_ARG"
        internal const val TAG = "AlertDialogFragment"

        /**
         * Create a new AlertDialogFragment
         *
         * @param skinColor Dynamic color of UI accent.
         * If parameter is not set, the color defined in resources is used.
         */
        fun newInstance(skinColor: Int?): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null color leaves the key out, so the lazy skinColor falls back to the
                    // resource color.
                    skinColor?.let { putInt(SKIN_COLOR_ARG, it) }
                }
            }
        }

        private fun proceed(fragment: AlertDialogFragment) {
            // The result must be set before dismiss(), because onDismiss reads closeResult to
            // build the posted bundle.
            fragment.closeResult = ALERT_CLOSE_REQUEST_VALUE_PROCEED
            fragment.dismiss()
        }
    }


    private lateinit var binding: UmaQualityAlertDialogBinding
    /**
     * Starts as rejected, so a back press or a dismissal from outside reports 0.
     */
    private var closeResult: Int = ALERT_CLOSE_REQUEST_VALUE_REJECTED

    private val skinColor: Int by lazy {
        // The containsKey check is needed because getInt returns 0 for a missing key, which would
        // give a transparent accent instead of the default.
        if (arguments?.containsKey(SKIN_COLOR_ARG) == true) {
            requireArguments().getInt(SKIN_COLOR_ARG)
        } else {
            resources.getColor(R.color.player_default_skin_color, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Uma_Theme_Dialog_FullScreen)
    }


    /**
     * Returns new [StateListDrawable] with rounded corners:
     * dynamic [skinColor] when focused, default button color otherwise.
     */
    private fun createButtonBackground(cornerRadius: Float): StateListDrawable {
        return StateListDrawable().apply {
            // StateListDrawable uses the first state that matches, and the empty set matches
            // everything, so the focused entry must be added first.
            addState(intArrayOf(android.R.attr.state_focused), PaintDrawable(skinColor).apply {
                setCornerRadius(cornerRadius)
            })
            addState(intArrayOf(), PaintDrawable(resources.getColor(R.color.uma_button_background, null)).apply {
                setCornerRadius(cornerRadius)
            })
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UmaQualityAlertDialogBinding.inflate(inflater, container, false)
        val rootView = binding.root
        val buttonCornerRadius = rootView.getDimen(R.dimen.uma_button_radius).toFloat()

        binding.qualityAlertImageView.setColorFilter(skinColor, PorterDuff.Mode.SRC_IN)

        binding.proceedTextView.apply {
            setOnClickListener { proceed(this@AlertDialogFragment) }
            // Each button gets its own drawable from a fresh call, because drawable state tracks
            // the view it is drawn on.
            background = createButtonBackground(buttonCornerRadius)
            // Gives proceed the initial D-pad focus, so its focused background shows first.
            requestFocus()
        }

        binding.rejectTextView.apply {
            setOnClickListener { dismiss() }
            background = createButtonBackground(buttonCornerRadius)
        }

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for every way of closing, which is why it is the single place where the result
        // is posted.
        val bundle = bundleOf(ALERT_CLOSE_REQUEST_ARG to closeResult)
        parentFragmentManager.setFragmentResult(ALERT_CLOSE_REQUEST_KEY, bundle)
        super.onDismiss(dialog)
    }
}
