/*
 * Shows a non-cancelable, fixed-size progress dialog that is looked up by a single fragment tag,
 * so at most one instance is added to a manager through these helpers. The companion builds the
 * dialog with argument keys ("withoutText", or "progressText" plus optional "successText" and
 * "failureText") and commits it at once. Callers then drive the result with showSuccess,
 * showFailure or updateText. Each of these needs the view binding, which exists only between
 * onCreateView and onDestroyView. The "withoutText" flag, read lazily from the arguments, turns
 * off every change to the description.
 */
package ru.evtatia.sdk.gui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.gui.databinding.ProgressDialogBinding
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

class ProgressDialog : BaseNoTitleDialogFragment(), ViewSwitcher.ViewFactory {

    private var binding: ProgressDialogBinding? = null
    private var animator: ValueAnimator? = null
    /**
     * Missing arguments or a missing key both give false, so only a dialog built by show() hides
     * the description.
     */
    private val withoutText by lazy {
        arguments?.getBoolean("withoutText", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_20_essential
            )
        )
        isCancelable = false
        // The binding is kept until onDestroyView clears it; every requireNotNull(binding) below
        // throws IllegalArgumentException if called outside that window.
        binding = ProgressDialogBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    /**
     * Factory for the description switcher, set in onViewCreated; each child it creates is a
     * centred caption text view that setText writes into.
     */
    override fun makeView(): View {
        return TextCaption1View(requireContext()).apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        animator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the fixed width and height from dimension resources are applied
        // to the window again after a restart.
        val width = resources.getDimensionPixelSize(R.dimen.progress_dialog_width)
        val height = resources.getDimensionPixelSize(R.dimen.progress_dialog_height)
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no description, the switcher keeps no factory or animations and is never shown.
        if (withoutText) return

        requireNotNull(binding).description.apply {
            setFactory(this@ProgressDialog)
            inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            outAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
            // The text goes in before show(), so the first visible text is the progress message,
            // or empty if the key is absent.
            setText((arguments?.getString("progressText")))
            show()
        }
    }

    fun hideProgress() {
        // Cancelling first stops an earlier collapse from writing heights at the same time as the
        // new one.
        animator?.cancel()
        // Shrinks the progress view from its current height to 0, speeding up as it goes; for a
        // height of 120 px, each frame sets a value between 120 and 0 until it reaches 0.
        animator = ValueAnimator.ofInt(requireNotNull(binding).progress.height, 0)
            .apply {
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val layoutParams = requireNotNull(binding).progress.layoutParams
                    layoutParams.height = it.animatedValue as Int
                    requireNotNull(binding).progress.layoutParams = layoutParams
                }
                start()
            }
    }

    fun showFailure() {
        hideProgress()
        requireNotNull(binding).result.showFailure()
        if (!withoutText)
            // If no failure text was passed, getString returns null and the description is set to
            // null.
            requireNotNull(binding).description.setText(arguments?.getString("failureText"))
    }

    fun showSuccess() {
        hideProgress()
        requireNotNull(binding).result.showSuccess()
        if (!withoutText)
            requireNotNull(binding).description.setText(arguments?.getString("successText"))
    }

    fun updateText(text: String) {
        if (!withoutText)
            requireNotNull(binding).description.setText(text)
    }

    companion object {

        fun show(manager: FragmentManager): ProgressDialog {
            // An existing dialog is returned unchanged, so the texts and mode of this call are
            // ignored while one is shown.
            var dialog = getIfShown(manager)
            if (dialog == null) {
                dialog = ProgressDialog()
                val bundle = Bundle()
                bundle.putBoolean("withoutText", true)
                dialog.arguments = bundle
                dialog.show(manager, TAG)
                // Runs the commit at once, so the returned dialog is already in the manager and
                // getIfShown finds it.
                manager.executePendingTransactions()
            }
            return dialog
        }

        fun showWithDescription(
            manager: FragmentManager,
            progressText: String,
            successText: String? = null,
            failureText: String? = null
        ): ProgressDialog {
            var dialog = getIfShown(manager)
            if (dialog == null) {
                dialog = ProgressDialog()
                val bundle = bundleOf("progressText" to progressText)
                successText?.let { bundle.putString("successText", it) }
                failureText?.let { bundle.putString("failureText", it) }
                dialog.arguments = bundle
                dialog.show(manager, TAG)
                manager.executePendingTransactions()
            }
            return dialog
        }

        fun hide(manager: FragmentManager) {
            val dialog = getIfShown(manager)
            // Allows dismissal even after the manager has saved its state; does nothing when no
            // dialog is shown.
            dialog?.dismissAllowingStateLoss()
        }

        fun getIfShown(manager: FragmentManager): ProgressDialog? {
            return manager.findFragmentByTag(TAG) as ProgressDialog?
        }

        private const val TAG = "ProgressDialog"
    }

}
