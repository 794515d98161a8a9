/*
 * Contract for telling the user that no mail client is installed.
 */
package one.premier.feature.feedback.email.impl.domain.repository

interface FeedbackErrorNotifierRepository {
    fun showMailClientNotInstalled()
}
