/*
 * Shows a bottom sheet with a title, a message and confirm and decline buttons, set up through a
 * serializable Builder. Builder.build stores the builder in the fragment arguments. After the base
 * class creates the holder, onViewCreated reads the builder back and fills each text view. Button
 * clicks go to an IListener found on the parent fragment or the activity.
 */
package gpm.premier.component.presnetationlayer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.premier.component.R
import java.io.Serializable

class MessageBottomDialog : AbstractBottomSheetDialog<MessageBottomDialog.Holder>() {

    /**
     * The parent fragment or the hosting activity implements this, and it is looked up on each
     * click, so no registration is needed.
     */
    interface IListener {
        fun onConfirmClicked(dialog: MessageBottomDialog)
        fun onDeclineClicked(dialog: MessageBottomDialog)
    }

    /**
     * Serializable so it can travel in the arguments bundle and be restored with the fragment. For
     * each text, the resource id takes priority over the matching string.
     */
    class Builder : Serializable {

        @StringRes
        var titleResId: Int? = null

        @StringRes
        var messageResId: Int? = null

        @StringRes
        var confirmResId: Int? = null

        @StringRes
        var declineResId: Int? = null

        var title: String? = null

        var message: String? = null

        var confirm: String? = null

        var decline: String? = null

        fun build(): MessageBottomDialog = newInstance(builder = this)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded once shown
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_simple_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs arguments set by newInstance. Without them requireArguments throws, and a missing
        // builder fails the non-null cast.
        val builder = BundleCompat.getSerializable(requireArguments(), EXTRAS_BUILDER, Builder::class.java) as Builder
        // Works only because super.onViewCreated has already created the holder.
        val holder= requireHolder()
        holder.updateText(builder.titleResId, builder.title, holder.title)
        holder.updateText(builder.messageResId, builder.message, holder.message)
        holder.updateText(builder.confirmResId, builder.confirm, holder.confirm)
        holder.updateText(builder.declineResId, builder.decline, holder.decline)
    }

    override fun createHolder(view: View): Holder {
        return Holder(view = view)
    }

    inner class Holder(view: View) : AbstractBottomSheetDialog.Holder(view = view) {

        /**
         * Views are looked up on first access, not when the holder is built.
         */
        private val titleView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.title) }
        private val messageView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.message) }
        private val confirmView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.confirm) }
        private val declineView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.decline) }

        /**
         * Reading confirm and decline here forces their lookups at construction. The listener is
         * resolved at click time, so a host without IListener just gets no callback.
         */
        init {
            confirm.setOnClickListener {
                listener<IListener>()?.onConfirmClicked(dialog = this@MessageBottomDialog)
            }
            decline.setOnClickListener {
                listener<IListener>()?.onDeclineClicked(dialog = this@MessageBottomDialog)
            }
        }

        val confirm: TextView
            get() = confirmView.value

        val decline: TextView
            get() = declineView.value

        val message: TextView
            get() = messageView.value

        /**
         * Example: a null captionResId and a null caption leave the view empty, so its length is 0
         * and it becomes GONE. A non-empty string makes it VISIBLE.
         */
        fun updateText(@StringRes captionResId: Int?, caption: String?, textView: TextView) {
            if (captionResId != null) {
                textView.setText(captionResId)
            } else {
                textView.text = caption
            }
            textView.visibility = if (textView.length() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        val title: TextView
            get() = titleView.value

    }

    companion object {

        const val TAG = "MessageBottomDialog"

        const val EXTRAS_BUILDER = "EXTRAS.BUILDER"

        /**
         * Called by Builder.build. The dialog reads the builder back from EXTRAS_BUILDER in
         * onViewCreated.
         */
        internal fun newInstance(builder: Builder): MessageBottomDialog {
            val args = Bundle()
            args.putSerializable(EXTRAS_BUILDER, builder)
            return MessageBottomDialog().apply { arguments = args }
        }

    }

}
