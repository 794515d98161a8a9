/*
 * Builds the mail intent data from the feedback entity, resolving its text resources to strings
 * with the app context, and hands it to the launcher.
 */
package one.premier.feature.feedback.email.impl.data

import android.content.Context
import android.content.Intent
import one.premier.feature.feedback.email.impl.domain.entity.FeedbackEmailData
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackEmailSenderRepository

internal class FeedbackEmailSenderRepositoryImpl(
    private val appContext: Context,
    private val feedbackEmailIntentLauncher: FeedbackEmailIntentLauncher
) : FeedbackEmailSenderRepository {

    override fun openDraft(emailData: FeedbackEmailData) {
        // ACTION_SENDTO with a bare mailto: URI matches only apps handling that scheme, and the
        // recipient goes in EXTRA_EMAIL. NEW_TASK is required because the launcher starts from a
        // non-activity context.
        val data = FeedbackEmailIntentData(
            action = Intent.ACTION_SENDTO,
            data = MAIL_TO_URI,
            emailTo = listOf(emailData.emailTo.toString(appContext)),
            subject = emailData.subject.toString(appContext),
            body = emailData.body.toString(appContext),
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        )
        feedbackEmailIntentLauncher.launch(data)
    }

    private companion object {

        const val MAIL_TO_URI = "mailto:"

    }

}
