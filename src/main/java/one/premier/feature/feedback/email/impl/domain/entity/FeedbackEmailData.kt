/*
 * Groups the recipient, subject and body of a feedback email as text resources.
 */
package one.premier.feature.feedback.email.impl.domain.entity

import one.premier.shared.common.resources.TextResource

data class FeedbackEmailData(
    val emailTo: TextResource,
    val subject: TextResource,
    val body: TextResource
)
