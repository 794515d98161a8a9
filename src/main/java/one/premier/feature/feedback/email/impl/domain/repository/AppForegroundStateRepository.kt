/*
 * Contract that reports, as a boolean, whether the app is in the foreground.
 */
package one.premier.feature.feedback.email.impl.domain.repository

interface AppForegroundStateRepository {
    fun isInForeground(): Boolean
}
