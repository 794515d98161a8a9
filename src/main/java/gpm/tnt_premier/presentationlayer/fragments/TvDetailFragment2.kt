/*
 * Extends the TV details screen: a login tap logs LoginTap("channel") and shows the SMS
 * authorization dialog as a child of this fragment. When authorization completes, the player state
 * is reset and the player is set up again.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureTvDetail.models.InitData
import gpm.tnt_premier.featureTvDetail.ui.TvDetailFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class TvDetailFragment2 : TvDetailFragment(), SmsAuthDialogFragment.IListener {

    companion object {

        fun newInstance(initData: InitData): TvDetailFragment2 = TvDetailFragment2().apply {
            setInitData(initData)
        }

        const val TAG = "TvDetailFragment2"
    }


    override fun onAuthorizationClicked() {
        LoginTap("channel").send()
        SmsAuthDialogFragment.newInstance("channel").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        // Runs for any result: the state goes to None before setUpUmaPlayer is called.
        setPlayerState(ProcessingState.None)
        getPresenter().setUpUmaPlayer()
    }


}
