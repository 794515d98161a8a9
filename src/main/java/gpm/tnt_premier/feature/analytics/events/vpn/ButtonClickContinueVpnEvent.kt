/*
 * VPN "button_click" event with a fixed context; only the element location varies.
 */
package gpm.tnt_premier.feature.analytics.events.vpn

class ButtonClickContinueVpnEvent(
    elementLocation: String
) : AbstractVpnEvent(
    action = "button_click",
    context = "prodolzhit_s_vpn",
    elementLocation = elementLocation,
)
