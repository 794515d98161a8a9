/*
 * Shows a bottom sheet with a title, a message and up to two buttons, and each view is hidden when
 * its text is empty. All values are set through argument delegates by newInstance. Button clicks
 * and cancellation report back by casting both the hosting activity and the parent fragment to
 * InteractListener. The call passes the fragment tag and the transit data, so either, both or
 * neither host may receive it.
 */
package gpm.tnt_premier.presentationlayer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import gpm.premier.component.deprecated.fragments.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.databinding.DialogFragmentBottomInfoBinding
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegateNullable

open class InfoBottomDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogFragmentBottomInfoBinding>() {

    var title by argumentDelegate<String>()
    var message by argumentDelegate<String>()
    var textPositiveBtn by argumentDelegate<String>()
    var textNegativeBtn by argumentDelegate<String>()
    /**
     * This value is handed back unchanged to the listener callbacks, and it is the only argument
     * that may be null.
     */
    var transitData by argumentDelegateNullable<Any>()
    var isOutsideTouchable by argumentDelegate<Boolean>()

    override fun createViewBinder(inflater: LayoutInflater): DialogFragmentBottomInfoBinding {
        return DialogFragmentBottomInfoBinding.inflate(inflater)
    }

    /**
     * A cancel, such as a back press or an outside touch, counts as a negative answer, so
     * listeners get the same callback as for the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClickNegativeBtn()
    }

    /**
     * A null tag is sent as an empty string, so listeners that tell dialogs apart by tag need the
     * dialog to be shown with one. Subclasses can override this method to skip notifying.
     */
    open fun onClickNegativeBtn() {
        (activity as? InteractListener)?.onClickNegativeInfoDialog(tag.orEmpty(), transitData)
        (parentFragment as? InteractListener)?.onClickNegativeInfoDialog(tag.orEmpty(), transitData)
    }

    open fun onClickPositiveBtn() {
        (activity as? InteractListener)?.onClickPositiveInfoDialog(tag.orEmpty(), transitData)
        (parentFragment as? InteractListener)?.onClickPositiveInfoDialog(tag.orEmpty(), transitData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When false, outside touches no longer cancel the sheet, so that path no longer reaches
        // onCancel and the negative callback.
        dialog?.setCanceledOnTouchOutside(isOutsideTouchable)
        requireBinder().apply {
            tvTitle.text = title
            // Visibility follows the text just set. For example, the default textNegativeBtn of ""
            // hides the negative button and leaves only the positive one.
            tvTitle.isVisible = tvTitle.text.isNotEmpty()
            tvMessage.text = message
            tvMessage.isVisible = tvMessage.text.isNotEmpty()
            btnPositive.text = textPositiveBtn
            btnPositive.isVisible = btnPositive.text.isNotEmpty()
            btnPositive.setOnClickListener { onClickPositiveBtn() }
            btnNegative.text = textNegativeBtn
            btnNegative.isVisible = btnNegative.text.isNotEmpty()
            btnNegative.setOnClickListener { onClickNegativeBtn() }
        }
    }

    interface InteractListener {
        fun onClickPositiveInfoDialog(tag: String, transitData: Any?)
        fun onClickNegativeInfoDialog(tag: String, transitData: Any?)
    }

    companion object {
        /**
         * All texts default to empty, which hides the matching views, and outside touches cancel
         * by default.
         */
        fun newInstance(
            title:String = "",
            message:String = "",
            textPositiveBtn:String = "",
            textNegativeBtn:String = "",
            isOutsideTouchable:Boolean = true,
            transitData:Any? = null,
        ): InfoBottomDialogFragment = InfoBottomDialogFragment().apply {
            this.title = title
            this.message = message
            this.textPositiveBtn = textPositiveBtn
            this.textNegativeBtn = textNegativeBtn
            this.isOutsideTouchable = isOutsideTouchable
            this.transitData = transitData
        }
    }

}
