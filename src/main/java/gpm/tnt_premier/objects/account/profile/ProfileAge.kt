/*
 * Enumerates the profile ages 0, 6 and 12.
 */
package gpm.tnt_premier.objects.account.profile

enum class ProfileAge(val age: Int) {

    ZERO(0),
    SIX(6),
    TWELVE(12);

    companion object {

        /**
         * A null age or an unmatched age, such as 18, gives null.
         */
        fun getValueFromAgeOrNull(age: Int?): ProfileAge? = entries.firstOrNull { it.age == age }

    }

}
