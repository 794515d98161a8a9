/*
 * VPN "button_click" event with its own fixed context; the caller supplies only the element
 * location.
 */
package gpm.tnt_premier.feature.analytics.events.vpn

class ButtonClickSettingsVpnEvent(
    elementLocation: String
) : AbstractVpnEvent(
    action = "button_click",
    context = "pereiti_v_nastroiki",
    elementLocation = elementLocation,
)
