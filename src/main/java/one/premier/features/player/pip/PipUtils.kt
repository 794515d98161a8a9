/*
 * Builds picture-in-picture parameters and the RemoteAction buttons shown in the PIP window, and
 * checks whether the app may enter PIP. Each button wraps a broadcast PendingIntent aimed at this
 * package, carrying PIP_MEDIA_CONTROL_ACTION and a CONTROL_TYPE_* code in PIP_MEDIA_CONTROL_EXTRA.
 * PipPlaybackBroadcastReceiver filters on that action and hands the code to the player.
 */
package one.premier.features.player.pip

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import gpm.premier.component.presentationlayer.misc.isTv

import one.premier.features.player.R
import androidx.media3.session.R as Media3R
import one.premier.features.player.handheld.R as HandheldR

const val PIP_MEDIA_CONTROL_ACTION = "gpm.tnt_premier.PIP_MEDIA_CONTROL"
const val PIP_MEDIA_CONTROL_EXTRA = "PIP_MEDIA_CONTROL_EXTRA"

/**
 * These codes travel as the broadcast extra and also serve as PendingIntent request codes, so each
 * must stay distinct. The receiver reads 0 when the extra is absent.
 */
const val CONTROL_TYPE_UNDEFINED = 0
const val CONTROL_TYPE_PLAY = 1
const val CONTROL_TYPE_PAUSE = 2
const val CONTROL_TYPE_PREVIOUS_ENABLED = 3
const val CONTROL_TYPE_NEXT_ENABLED = 4
const val CONTROL_TYPE_PREVIOUS_DISABLED = 5
const val CONTROL_TYPE_NEXT_DISABLED = 6

fun createPipParams(
    remoteActions: List<RemoteAction>? = null,
    autoPipEnabled: Boolean = true,
): PictureInPictureParams = createPipParamsBuilder(autoPipEnabled)
    .setActions(remoteActions ?: emptyList())
    .build()

fun createPipParamsBuilder(autoPipEnabled: Boolean): PictureInPictureParams.Builder {
    val ratio = Rational(16, 9)
    var builder = PictureInPictureParams.Builder().setAspectRatio(ratio)

    // Auto-enter exists only from API 31 (S); on older versions autoPipEnabled has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder = builder.setAutoEnterEnabled(autoPipEnabled)
    }

    return builder
}

fun createPipPlayPauseRemoteAction(context: Context, isPlaying: Boolean): List<RemoteAction> = listOf(
    if (isPlaying) {
        createPipPauseRemoteAction(context)
    } else {
        createPipPlayRemoteAction(context)
    },
)

fun createPipPlayRemoteAction(context: Context) = createPipButtonRemoteAction(
    context = context,
    controlType = CONTROL_TYPE_PLAY,
    iconResId = Media3R.drawable.media3_icon_play,
    titleResId = R.string.pip_control_play,
)

fun createPipPauseRemoteAction(context: Context) = createPipButtonRemoteAction(
    context = context,
    controlType = CONTROL_TYPE_PAUSE,
    iconResId = Media3R.drawable.media3_icon_pause,
    titleResId = R.string.pip_control_pause,
)

fun createPipPreviousEnabledRemoteAction(context: Context) = createPipButtonRemoteAction(
    context = context,
    controlType = CONTROL_TYPE_PREVIOUS_ENABLED,
    iconResId = Media3R.drawable.media3_icon_previous,
    titleResId = Media3R.string.media3_controls_seek_to_previous_description,
)

fun createPipNextEnabledRemoteAction(context: Context) = createPipButtonRemoteAction(
    context = context,
    controlType = CONTROL_TYPE_NEXT_ENABLED,
    iconResId = Media3R.drawable.media3_icon_next,
    titleResId = Media3R.string.media3_controls_seek_to_next_description,
)

/**
 * Disabled variants use their own icons from the handheld module but keep the enabled titles, and
 * still fire broadcasts with codes 5 and 6.
 */
fun createPipPreviousDisabledRemoteAction(context: Context) = createPipButtonRemoteAction(
    context = context,
    controlType = CONTROL_TYPE_PREVIOUS_DISABLED,
    iconResId = HandheldR.drawable.media3_icon_previous_disabled,
    titleResId = Media3R.string.media3_controls_seek_to_previous_description,
)

fun createPipNextDisabledRemoteAction(context: Context) = createPipButtonRemoteAction(
    context = context,
    controlType = CONTROL_TYPE_NEXT_DISABLED,
    iconResId = HandheldR.drawable.media3_icon_next_disabled,
    titleResId = Media3R.string.media3_controls_seek_to_next_description,
)

fun createPipButtonRemoteAction(
    context: Context,
    controlType: Int,
    @DrawableRes iconResId: Int,
    @StringRes titleResId: Int,
): RemoteAction {
    val title = context.getString(titleResId)

    // setPackage makes the broadcast explicit to this app, matching the receiver's non-exported
    // registration.
    val intent = Intent(PIP_MEDIA_CONTROL_ACTION)
        .putExtra(PIP_MEDIA_CONTROL_EXTRA, controlType)
        .setPackage(context.packageName)

    // Extras do not distinguish PendingIntents, so controlType doubles as the request code to keep
    // one PendingIntent per control. For pause, request code 2 and extra 2 reach the receiver as
    // onPipButtonClicked(2). FLAG_CANCEL_CURRENT replaces an earlier intent with that code, and
    // FLAG_IMMUTABLE supplies the mutability flag required from API 31.
    val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
        context,
        controlType,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
    )

    return RemoteAction(
        Icon.createWithResource(context, iconResId),
        title,
        title,
        pendingIntent,
    )
}

fun Context.hasPipPermission(): Boolean {
    return try {
        // On TV the check is skipped and the result is always false. It is also false when the
        // app-ops service is not an AppOpsManager.
        if (!isTv()) {
            val service = getSystemService(Context.APP_OPS_SERVICE)

            if (service is AppOpsManager) {
                val uid = android.os.Process.myUid()
                // From API 29, unsafeCheckOpNoThrow takes the place of the deprecated
                // checkOpNoThrow. Both return a mode rather than throwing on denial.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    service.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        uid,
                        packageName,
                    )
                } else {
                    service.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        uid,
                        packageName,
                    )
                }
                // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give
                // false.
                mode == AppOpsManager.MODE_ALLOWED
            } else {
                false
            }
        } else {
            false
        }
    } catch (e: SecurityException) {
        // Если AppOpsManager недоступен, считаем, что доступ к PIP не выдан.
        false
    }
}
