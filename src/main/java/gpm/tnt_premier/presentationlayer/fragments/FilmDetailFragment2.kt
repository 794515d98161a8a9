/*
 * Extends the film details screen: a login tap logs LoginTap("episode"), keeps the caller's
 * callback and shows the SMS authorization dialog as a child of this fragment. When authorization
 * completes, that callback runs.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class FilmDetailFragment2: FilmDetailFragment(), SmsAuthDialogFragment.IListener {


    /**
     * Set on each login tap; if the tap passed null, completion runs nothing.
     */
    var startFun: (() -> Unit)? = null
    companion object {

        fun newInstance(initData: FilmInitData): FilmDetailFragment2 {
            val filmDetailFragment = FilmDetailFragment2()
            filmDetailFragment.setInitData(initData)
            return filmDetailFragment
        }

    }

    override fun onAuthorizationClicked(startFun: (() -> Unit)?) {
        this.startFun = startFun
        LoginTap("episode").send()
        SmsAuthDialogFragment.newInstance("episode").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        // Runs whatever the result is; the dialog is not dismissed here.
        startFun?.invoke()
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
    }
}
