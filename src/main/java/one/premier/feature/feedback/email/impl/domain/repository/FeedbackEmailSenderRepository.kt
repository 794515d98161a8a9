/*
 * Contract for opening an email draft built from the given FeedbackEmailData values.
 */
package one.premier.feature.feedback.email.impl.domain.repository

import one.premier.feature.feedback.email.impl.domain.entity.FeedbackEmailData

interface FeedbackEmailSenderRepository {
    fun openDraft(emailData: FeedbackEmailData)
}
