/*
 * Extends the full video details screen: a login tap logs LoginTap("episode"), stores the caller's
 * callback and shows the SMS authorization dialog as a child of this fragment. On completion the
 * empty state is cleared and the dialog is closed, and then either the callback runs or the
 * presenter reloads data.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams
import gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailFragmentFull
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class VideoDetailFragmentFull2 : VideoDetailFragmentFull(),
    SmsAuthDialogFragment.IListener {

    /**
     * Set on each login tap; null makes completion reload data instead.
     */
    var startFun: (() -> Unit)? = null

    companion object {

        fun newInstance(params: VideoDetailParams): VideoDetailFragmentFull2 {
            val videoDetailFragment = VideoDetailFragmentFull2()
            videoDetailFragment.setParams(params)
            return videoDetailFragment
        }
    }

    override fun onAuthorizationClicked(startFun: (() -> Unit)?) {
        this.startFun = startFun
        LoginTap("episode").send()
        SmsAuthDialogFragment.newInstance("episode").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        setEmptyState(ProcessingState.None)
        // Dismissed before the follow-up runs; the allowing-state-loss variant does not throw
        // after state is saved.
        dialog.dismissAllowingStateLoss()
        if (startFun == null) {
            getPresenter().reloadData()
        } else {
            startFun?.invoke()
        }
    }
}
