/*
 * Button click on the "avatar" step, with context "zakryt" on close and "prodolzhit" otherwise.
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileButtonClickAvatarEvent(isCloseClick: Boolean = false) : AbstractProfileCreateEvent(
    action = "button_click",
    label = "avatar",
    context = if (isCloseClick) "zakryt" else "prodolzhit"
)
