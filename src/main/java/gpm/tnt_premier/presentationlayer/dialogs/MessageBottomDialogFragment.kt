/*
 * A variant of the info bottom sheet whose buttons only dismiss it and notify no listener. Because
 * cancellation calls the overridden negative handler, cancelling also just dismisses.
 */
package gpm.tnt_premier.presentationlayer.dialogs

class MessageBottomDialogFragment : InfoBottomDialogFragment() {

    override fun onClickNegativeBtn() {
        // This dismissal tolerates state loss, so a click that lands after the host saved its
        // state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onClickPositiveBtn() {
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(
            title:String = "",
            message:String = "",
            textPositiveBtn:String = "",
            textNegativeBtn:String = "",
            isOutsideTouchable:Boolean = true,
            transitData:Any? = null,
        ): MessageBottomDialogFragment = MessageBottomDialogFragment().apply {
            this.title = title
            this.message = message
            this.textPositiveBtn = textPositiveBtn
            this.textNegativeBtn = textNegativeBtn
            this.isOutsideTouchable = isOutsideTouchable
            this.transitData = transitData
        }
    }

}
