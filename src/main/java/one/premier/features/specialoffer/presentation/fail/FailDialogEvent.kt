/*
 * An event type with a single case, asking to open the main screen.
 */
package one.premier.features.specialoffer.presentation.fail

import one.premier.base.common.IEvent

sealed class FailDialogEvent : IEvent {
    data object OpenMainScreen : FailDialogEvent()
}
