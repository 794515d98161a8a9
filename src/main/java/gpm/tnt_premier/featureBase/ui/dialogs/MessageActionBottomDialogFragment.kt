/*
 * Bottom sheet dialog showing a MessageActionModel in one view and reporting the result through
 * InfoBottomDialogFragment.InteractListener. A click on the view's action counts as positive, and
 * a cancel counts as negative. Both the host activity and the parent fragment are notified if they
 * implement the listener, each with currentTag and a null payload.
 */
package gpm.tnt_premier.featureBase.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.featureBase.databinding.DialogFragmentBottomMessageActionBinding
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

class MessageActionBottomDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogFragmentBottomMessageActionBinding>() {

    private var messageAction by argumentDelegate<MessageActionModel>()

    /**
     * Nothing here dismisses the dialog, so it stays open after the callback.
     */
    private fun onClickPositiveBtn() {
        (activity as? InfoBottomDialogFragment.InteractListener)?.onClickPositiveInfoDialog(currentTag, null)
        (parentFragment as? InfoBottomDialogFragment.InteractListener)?.onClickPositiveInfoDialog(currentTag, null)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)
        requireBinder().vMessageAction.model = messageAction
        // The lambda resolves the listeners at click time, not when the UI is built.
        requireBinder().vMessageAction.onActionClick = { onClickPositiveBtn() }
    }

    /**
     * Runs on a back press or an outside tap, which initUi enables, but not on a direct dismiss,
     * so only a user cancel reports negative.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (activity as? InfoBottomDialogFragment.InteractListener)?.onClickNegativeInfoDialog(currentTag, null)
        (parentFragment as? InfoBottomDialogFragment.InteractListener)?.onClickNegativeInfoDialog(currentTag, null)
    }

    override fun createViewBinder(inflater: LayoutInflater) = DialogFragmentBottomMessageActionBinding.inflate(inflater)

    companion object {

        fun newInstance(messageAction: MessageActionModel): MessageActionBottomDialogFragment {
            return MessageActionBottomDialogFragment().apply {
                this.messageAction = messageAction
            }
        }

    }
}
