/*
 * Supplies the current time text and the millisecond wait used for ticking.
 */
package one.premier.ui.about.screen.impl.domain

internal interface LocaleTimeRepository {

    val currentTime: String

    val delayToNextMinute: Long
}
