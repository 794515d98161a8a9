package gpm.tnt_premier.smsAuthorization

import androidx.fragment.app.DialogFragment

/**
 * The dialog that follows a sign-in when the account has a subscription. Its host hears through
 * IListener whether the subscription step completed and whether the dialog that opened it should
 * close too.
 */
open class SuccessWithSubscribeDialogFragment : DialogFragment() {

    interface IListener {

        fun onDismissDialog(fragment: SuccessWithSubscribeDialogFragment, dismissSubscriptionDialog: Boolean) {
            //no op
        }

        fun onSubscriptionCompleted(dialog: SuccessWithSubscribeDialogFragment, isSubscriptionSuccess: Boolean)
    }
}
