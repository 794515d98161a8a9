/*
 * Extends the playback preparation dialog: a login tap logs LoginTap("tv_show") and shows the SMS
 * authorization dialog as its child. When authorization completes, the SMS dialog is closed and
 * then the presenter's reinit runs.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureVodPlayback.prepare.ui.PreparePlaybackDialogFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class PreparePlaybackDialogFragment2 : PreparePlaybackDialogFragment(), SmsAuthDialogFragment.IListener {


    companion object {

        fun newInstance(videoId: String, params: PlaybackPrepareParams) = PreparePlaybackDialogFragment2().apply {
            setVideoId(videoId)
            setPrepareParams(params)
        }
    }


    override fun onAuthorizationClicked() {
        LoginTap("tv_show").send()
        SmsAuthDialogFragment.newInstance("tv_show").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
    }

    /**
     * The same steps run whether result is true or false.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        // Closes the SMS dialog first; the allowing-state-loss variant does not throw if state was
        // already saved.
        dialog.dismissAllowingStateLoss()
        getPresenter().reinit()
    }
}
