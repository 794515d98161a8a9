/*
 * Bottom-sheet dialog that asks the user to accept or decline sensitive content and reports the
 * choice once the dialog is gone. Either button records the answer in a flag and dismisses. When
 * the fragment is destroyed, the flag goes to the parent fragment if it implements IListener,
 * otherwise to the activity if that does. A destruction caused by a configuration change reports
 * nothing, so a rotation does not count as an answer.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presnetationlayer.misc.isMobile
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.featureBase.ui.extensions.put

class SensitiveContentDialogFragment : AbstractTransformerDialog() {
    /**
     * Created on first use. checkNotNull throws IllegalStateException if this is read while the
     * fragment has no view.
     */
    private val holder = lazy { Holder(checkNotNull(view)) }

    /**
     * Stays false unless Accept is tapped, so closing the dialog any other way reports isSuccess =
     * false.
     */
    private var accepted: Boolean = false


    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.sensitive_content_dialog_layout, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On non-mobile devices the window title is removed, and the cast requires the base dialog
        // to be an AppCompatDialog.
        return if (requireContext().isMobile) {
            super.onCreateDialog(savedInstanceState)
        } else {
            (super.onCreateDialog(savedInstanceState) as AppCompatDialog).apply {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == true) return

        (parentFragment as? IListener ?: activity as? IListener)?.onSensitiveDialogDismiss(
                dialog = this,
                isSuccess = accepted
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundResource(R.drawable.bg_sensitive_dialog_bottom)

        holder.value.accept.setOnClickListener(this::onAcceptClick)
        holder.value.cancel.setOnClickListener(this::onCancelClick)


        // Opens the sheet fully at once. If no behavior is returned, the sheet keeps its default
        // state.
        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onAcceptClick(v: View) {

        accepted = true
        dismiss()
    }

    private fun onCancelClick(v: View) {

        accepted = false
        dismiss()
    }

    inner class Holder(val view: View) {
        val title: TextView by lazy { view.findViewById(R.id.title) }
        val description: TextView by lazy { view.findViewById(R.id.description) }
        val accept: Button by lazy { view.findViewById(R.id.accept) }
        val cancel: View by lazy { view.findViewById(R.id.cancel) }
    }

    interface IListener {
        fun onSensitiveDialogDismiss(dialog: SensitiveContentDialogFragment, isSuccess: Boolean)
    }

    companion object {
        const val TAG: String = "SensitiveContentDialogFragment"
        const val EXTRAS_VIDEO_DATA = "EXTRAS_VIDEO_DATA"

        @JvmStatic
        fun newInstance(): SensitiveContentDialogFragment = SensitiveContentDialogFragment().apply {
            arguments = Bundle()
        }

        @JvmStatic
        fun newInstance(videoData: VideoData?): SensitiveContentDialogFragment = SensitiveContentDialogFragment().apply {
            arguments = Bundle().apply { put(EXTRAS_VIDEO_DATA, videoData) }
        }
    }
}
