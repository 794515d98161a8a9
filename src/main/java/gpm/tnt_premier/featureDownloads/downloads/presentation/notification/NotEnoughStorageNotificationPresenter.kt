/*
 * Handles the free-space button by opening the system internal storage settings screen. If
 * starting that activity throws, it shows a long toast and logs the error instead of letting the
 * exception escape.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

import javax.inject.Inject

@InjectViewState
class NotEnoughStorageNotificationPresenter @Inject constructor(
    private val context: Context
) : BasePresenter<NotEnoughStorageNotificationView>() {
    companion object {
        const val TAG = "BasePresenter"

        val logger: AbstractLog = Logger.createLogger(TAG)
    }

    fun onFreeSpacePressed() {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the injected Context may not be an
            // Activity. Starting an activity from a non-Activity context without this flag throws.
            context.startActivity(
                Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Throwable) {
            Toast.makeText(context, R.string.caption_download_settings_activity_error, Toast.LENGTH_LONG).show()
            logger.error(e)
        }
    }
}
