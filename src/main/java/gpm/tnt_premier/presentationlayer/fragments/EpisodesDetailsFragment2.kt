/*
 * Extends the episode details screen: a login tap logs LoginTap("episode") and shows the SMS
 * authorization dialog as a child of this fragment. If the dialog is dismissed after authorization
 * finished and no payment flow started, the presenter resumes the download.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureFilmDetail.details.seasons.ui.EpisodesDetailsFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class EpisodesDetailsFragment2 : EpisodesDetailsFragment(), SmsAuthDialogFragment.IListener {

    /**
     * Callback from the latest login tap; each tap overwrites it.
     */
    var startFun: (() -> Unit)? = null

    companion object {

        fun newInstance(): EpisodesDetailsFragment2 {
            return EpisodesDetailsFragment2()
        }

    }

    override fun onAuthorizationClicked(startFun: (() -> Unit)?) {
        this.startFun = startFun
        LoginTap("episode").send()
        SmsAuthDialogFragment.newInstance("episode").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
        // Only (true, false) starts the download; a null payFlowStarted does nothing, the same as
        // true.
        if (authFinished && payFlowStarted == false)
            getPresenter().downloadAfterAuth()
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
    }
}
