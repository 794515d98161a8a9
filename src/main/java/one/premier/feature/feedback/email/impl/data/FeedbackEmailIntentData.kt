/*
 * Plain carrier of the intent action, URI, recipients, subject, body and flags.
 */
package one.premier.feature.feedback.email.impl.data

internal data class FeedbackEmailIntentData(
    val action: String,
    val data: String,
    val emailTo: List<String>,
    val subject: String,
    val body: String,
    val flags: Int
)
