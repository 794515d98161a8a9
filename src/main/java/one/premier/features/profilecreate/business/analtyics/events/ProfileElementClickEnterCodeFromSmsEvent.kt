/*
 * Element click on "vvod_koda_iz_sms", sent with the fixed context "otpravit_kod_povtorno".
 */
package one.premier.features.profilecreate.business.analtyics.events

class ProfileElementClickEnterCodeFromSmsEvent : AbstractProfileCreateEvent(
    action = "element_click",
    label = "vvod_koda_iz_sms",
    context = "otpravit_kod_povtorno"
)
