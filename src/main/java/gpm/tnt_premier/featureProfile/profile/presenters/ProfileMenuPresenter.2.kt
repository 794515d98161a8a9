package gpm.tnt_premier.featureProfile.profile.presenters

import gpm.tnt_premier.common.util.ProfileParcel
import gpm.tnt_premier.objects.account.Profile

/**
 * Преобразование модели [Profile] в модель [ProfileParcel]
 */
fun parcelize(list: List<Profile>): ArrayList<ProfileParcel> {
    // Order is kept and an empty input gives an empty list. A profile without avatar gets avatar
    // id 0 and an empty url.
    val parcels = arrayListOf<ProfileParcel>()
    list.forEach { profile ->
        parcels.add(
            ProfileParcel(
                profile.id,
                profile.title,
                "",
                profile.restrictionItem.id,
                profile.restrictionItem.title,
                profile.avatar?.id ?: 0,
                profile.avatar?.url ?: "",
                profile.hasPin,
                profile.isMain,
            )
        )
    }
    return parcels
}
