/*
 * Shows a bottom-sheet info dialog with a title, a message and up to two buttons, whose texts and
 * settings are held in the fragment's arguments through the argument delegates. newInstance writes
 * every value into the arguments before the fragment is attached, and initUi reads them back to
 * fill the bound views. Button clicks and cancellation are reported to the hosting activity and
 * the parent fragment if either implements InteractListener, together with the dialog's tag and
 * the transitData payload.
 */
package gpm.tnt_premier.featureBase.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.databinding.DialogFragmentBottomInfoBinding
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegateNullable
import gpm.tnt_premier.featureBase.ui.extensions.show

open class InfoBottomDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogFragmentBottomInfoBinding>() {

    companion object {
        /**
         * Every parameter is assigned, including empty strings, so the non-null delegates always
         * find their keys; a null transitData simply leaves its key absent.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            textPositiveBtn: String = "",
            textNegativeBtn: String = "",

            isOutsideTouchable: Boolean = true,
            transitData: Any? = null
        ) = InfoBottomDialogFragment().apply {
            this.title = title
            this.message = message
            this.textPositiveBtn = textPositiveBtn
            this.textNegativeBtn = textNegativeBtn
            this.isOutsideTouchable = isOutsideTouchable
            this.transitData = transitData
        }
    }

    /**
     * Both the activity and the parent fragment can implement this, and then both receive the same
     * callback.
     */
    interface InteractListener {
        fun onClickPositiveInfoDialog(tag: String, transitData: Any?)

        fun onClickNegativeInfoDialog(tag: String, transitData: Any?)
    }

    protected var title by argumentDelegate<String>()
    protected var message by argumentDelegate<String>()
    protected var textPositiveBtn by argumentDelegate<String>()
    protected var textNegativeBtn by argumentDelegate<String>()

    protected var transitData by argumentDelegateNullable<Any>()
    protected var isOutsideTouchable by argumentDelegate<Boolean>()

    override fun createViewBinder(inflater: LayoutInflater): DialogFragmentBottomInfoBinding =
        DialogFragmentBottomInfoBinding.inflate(inflater)

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // Applies the stored outside-touch flag; if dialog is null, this does nothing.
        dialog?.setCanceledOnTouchOutside(isOutsideTouchable)

        requireBinder().apply {
            // Each view gets its text and then a call to show with a non-empty check, so fields
            // left at newInstance's empty defaults are treated as absent.
            tvTitle.text = title
            tvTitle.show(tvTitle.text.isNotEmpty())

            tvMessage.text = message
            tvMessage.show(tvMessage.text.isNotEmpty())

            btnPositive.text = textPositiveBtn
            btnPositive.show(btnPositive.text.isNotEmpty())
            btnPositive.setOnClickListener { onClickPositiveBtn() }

            btnNegative.text = textNegativeBtn
            btnNegative.show(btnNegative.text.isNotEmpty())
            btnNegative.setOnClickListener { onClickNegativeBtn() }
        }
    }

    /**
     * Cancelling the dialog is reported as a negative click, so a listener gets the same callback
     * for cancel and for the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClickNegativeBtn()
    }

    /**
     * This is open so subclasses can change how results are delivered. The activity is notified
     * first and the parent fragment second, each only if it implements InteractListener.
     */
    protected open fun onClickNegativeBtn() {
        (activity as? InteractListener)?.onClickNegativeInfoDialog(currentTag, transitData)
        (parentFragment as? InteractListener)?.onClickNegativeInfoDialog(currentTag, transitData)
    }

    /**
     * Follows the negative path but calls the positive callback.
     */
    protected open fun onClickPositiveBtn() {
        (activity as? InteractListener)?.onClickPositiveInfoDialog(currentTag, transitData)
        (parentFragment as? InteractListener)?.onClickPositiveInfoDialog(currentTag, transitData)
    }
}
