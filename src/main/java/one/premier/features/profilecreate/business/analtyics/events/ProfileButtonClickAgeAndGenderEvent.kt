/*
 * Button click on the "vozrast_i_pol" step, with context "zakryt" on close and "prodolzhit"
 * otherwise.
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileButtonClickAgeAndGenderEvent(isCloseClick: Boolean = false) : AbstractProfileCreateEvent(
    action = "button_click",
    label = "vozrast_i_pol",
    context = if (isCloseClick) "zakryt" else "prodolzhit"
)
