/*
 * Builds the profile_change event, turning the restriction string into one of three profile-type
 * labels that init stores under type_profile.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * @param restriction возрастное ограничение профиля строкой: "12" — подросток, "0" — малыш, иначе взрослый.
 */
data class ProfileChange(
    val restriction: String
) : AbstractEvent("profile_change") {
    private companion object {
        const val TEENAGER_RESTRICTION = "12"
        const val CHILD_RESTRICTION = "0"

        const val TEENAGER = "подросток"
        const val CHILD = "малыш"
        const val ADULT = "взрослый"
    }

    init {
        // The match is exact string equality, so values such as "18" or "12 " fall to the adult
        // label; only "12" and "0" pick the others.
        val typeProfile = when (restriction) {
            TEENAGER_RESTRICTION -> TEENAGER
            CHILD_RESTRICTION -> CHILD
            else -> ADULT
        }
        put("type_profile", typeProfile)
    }
}
