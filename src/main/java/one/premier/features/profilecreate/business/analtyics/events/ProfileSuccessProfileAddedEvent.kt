/*
 * Success event for "profile_dobavlen", whose context joins the profile's age and a gender label.
 */
package one.premier.features.profilecreate.business.analtyics.events

import gpm.tnt_premier.objects.account.profile.ProfileGender

class ProfileSuccessProfileAddedEvent(
    age: Int,
    gender: ProfileGender
) : AbstractProfileCreateEvent(
    action = "success",
    label = "profile_dobavlen",
    context = mapContext(age, gender)
) {
    companion object {
        /**
         * Each of the three genders maps to its own label, and the age is written first,
         * unformatted.
         */
        private fun mapContext(age: Int, gender: ProfileGender): String {
            val genderLabel = when(gender) {
                ProfileGender.BOY -> "malchik"
                ProfileGender.GIRL -> "devochka"
                ProfileGender.COLLECTIVE -> "nevazhno"
            }
            // For example, age 7 and GIRL give "7_devochka", and age 12 with COLLECTIVE gives
            // "12_nevazhno".
            return "${age}_$genderLabel"
        }
    }
}
