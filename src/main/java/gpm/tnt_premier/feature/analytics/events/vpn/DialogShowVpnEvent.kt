/*
 * VPN dialog event with a fixed context; the caller sets action and element location.
 */
package gpm.tnt_premier.feature.analytics.events.vpn

class DialogShowVpnEvent(
    action: String,
    elementLocation: String
) : AbstractVpnEvent(
    action = action,
    context = "kazhetsya_u_vas_vkluchen_vpn",
    elementLocation = elementLocation,
)
