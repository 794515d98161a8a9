/*
 * Button click on the "detskii_profile" step, always sent with the fixed context "prodolzhit".
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileButtonClickChildProfileEvent : AbstractProfileCreateEvent(
    action = "button_click",
    label = "detskii_profile",
    context = "prodolzhit"
)
