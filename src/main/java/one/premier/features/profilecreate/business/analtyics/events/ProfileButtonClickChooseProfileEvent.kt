/*
 * Button click whose label is set by the close flag, while the context stays null and is therefore
 * left out.
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileButtonClickChooseProfileEvent(isCloseClick: Boolean = false) : AbstractProfileCreateEvent(
    action = "button_click",
    label = if (isCloseClick) "ostatsya_v_tekuschem_profile" else "pereiti_v_detskii_profile",
    context = null
)
