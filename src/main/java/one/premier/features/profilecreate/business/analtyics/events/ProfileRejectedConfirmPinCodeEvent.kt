/*
 * Rejection on "podtverdite_pin_kod", sent with the fixed context "nevernyi_pin_kod".
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileRejectedConfirmPinCodeEvent : AbstractProfileCreateEvent(
    action = "rejected",
    label = "podtverdite_pin_kod",
    context = "nevernyi_pin_kod"
)
