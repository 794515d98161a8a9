/*
 * Checkbox toggle on "vyhod_iz_detskogo_profilya", where the action is either "checkbox_on" or
 * "checkbox_off" and there is no context.
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileCheckboxExitFromChildProfileEvent(isChecked: Boolean) : AbstractProfileCreateEvent(
    action = if (isChecked) "checkbox_on" else "checkbox_off",
    label = "vyhod_iz_detskogo_profilya",
    context = null
)
