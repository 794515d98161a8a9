/*
 * Extends the video details screen with two flows. A login tap logs LoginTap("episode"), stores
 * the caller's callback and shows the SMS authorization dialog. On completion the empty state is
 * cleared, and then either the callback runs or, if none was given, the presenter reloads data.
 * When R.bool.authorization_lock_portrait is true, each transformer dialog forces portrait while
 * it exists. onDialogCreated saves the orientation values and must run before onDialogDestroyed,
 * which restores them and turns orientationHandler back on.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.extensions.setSystemUiVisible
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams
import gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class VideoDetailFragment2 : VideoDetailFragment(), SmsAuthDialogFragment.IListener,
    AbstractTransformerDialog.IListener {

    /**
     * Read once, on first access, which must happen while the fragment is attached because
     * resources needs it.
     */
    val authInPortraitOrientation: Boolean by lazy {
        resources.getBoolean(R.bool.authorization_lock_portrait)
    }

    /**
     * Requested orientation saved before the lock; null if lifecycleActivity was null.
     */
    var cachedOrientation: Int? = null
    /**
     * Configuration orientation at lock time, later used to choose system UI visibility.
     */
    var cachedConfiguration: Int? = null

    companion object {

        fun newInstance(params: VideoDetailParams): VideoDetailFragment2 {
            val videoDetailFragment = VideoDetailFragment2()
            videoDetailFragment.setParams(params)
            return videoDetailFragment
        }
    }

    var startFun: (() -> Unit)? = null
    override fun onAuthorizationClicked(startFun: (() -> Unit)?) {
        this.startFun = startFun
        LoginTap("episode").send()
        SmsAuthDialogFragment.newInstance("episode").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        setEmptyState(ProcessingState.None)
        if (startFun == null) {
            getPresenter().reloadData()
        } else {
            startFun?.invoke()
        }
    }

    /**
     * Данные методы используются только для блокировки авторизации в портретной ориентации
     **/
    override fun onDialogCreated(dialog: AbstractTransformerDialog) {
        if (authInPortraitOrientation) {
            cachedOrientation = lifecycleActivity?.requestedOrientation
            cachedConfiguration = resources.configuration.orientation
            lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Stays off until onDialogDestroyed turns it back on.
            orientationHandler.isEnabled = false
        }
    }

    override fun onDialogDestroyed(dialog: AbstractTransformerDialog) {
        if (authInPortraitOrientation) {
            cachedConfiguration?.let {
                // Example: ORIENTATION_LANDSCAPE gives visible = true, so
                // setSystemUiVisible(false) is called; portrait passes true.
                val visible = it == Configuration.ORIENTATION_LANDSCAPE
                lifecycleActivity?.setSystemUiVisible(!visible)
            }
            cachedOrientation?.let {
                lifecycleActivity?.requestedOrientation = it
            }
            orientationHandler.isEnabled = true
        }
    }
}
