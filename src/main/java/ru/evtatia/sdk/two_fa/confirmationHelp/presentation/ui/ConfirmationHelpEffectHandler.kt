/*
 * Handles a confirmation-help effect: for OpenBrowser it starts an ACTION_VIEW intent on
 * feedbackUrl through the given context, and falls back to sending an alert notice into
 * noticeChannel when no app can open the link.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp

internal suspend fun ConfirmationHelpEffectHandler(
    effect: ConfirmationHelp.Effect,
    context: Context,
    noticeChannel: Channel<Notice>,
) = when (effect) {
    is ConfirmationHelp.Effect.OpenBrowser -> {
        // Only ActivityNotFoundException is caught; startActivity throws it when no installed app
        // handles the VIEW intent.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(feedbackUrl)
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // Channel.send is a suspending call, which is why this handler must be a suspend
            // function.
            noticeChannel.send(Notice.alert(context.getString(R.string.two_fa_error_no_browser)))
        }
    }
}
