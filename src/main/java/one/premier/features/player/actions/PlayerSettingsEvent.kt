/*
 * One-off UI events; the only case closes the settings dialog.
 */
package one.premier.features.player.actions

import one.premier.base.flux.IEvent

internal sealed class PlayerSettingsEvent : IEvent {

    data object CloseDialog : PlayerSettingsEvent()
}
