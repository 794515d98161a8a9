/*
 * VPN "element_click" event with a fixed context and a caller-given element location.
 */
package gpm.tnt_premier.feature.analytics.events.vpn

class ElementClickCloseVpnEvent(
    elementLocation: String
) : AbstractVpnEvent(
    action = "element_click",
    context = "zakryt",
    elementLocation = elementLocation,
)
