/*
 * Turns the intent data into an Android Intent and starts it from the application context, mapping
 * the recipients, subject and body onto the standard email extras.
 */
package one.premier.feature.feedback.email.impl.data

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class FeedbackEmailIntentLauncher(
    private val appContext: Context
) {

    fun launch(intentData: FeedbackEmailIntentData) {
        val applicationContext = appContext.applicationContext
        val intent = Intent(intentData.action, Uri.parse(intentData.data))
        // Mail apps read EXTRA_EMAIL as a String array, hence the list conversion.
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            intentData.emailTo.toTypedArray()
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, intentData.subject)
        intent.putExtra(Intent.EXTRA_TEXT, intentData.body)
        intent.addFlags(intentData.flags)
        applicationContext.startActivity(intent)
    }

}
