package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.EditProfileRequest
import gpm.tnt_premier.objects.account.profile.ProfileGender

/**
 * Sends the edited profile, caches the returned profiles and reports them, or the failure, to [callback].
 */
suspend fun AbstractAccountProvider.editProfile(
    profileId: String,
    name: String,
    surname: String,
    age: Int,

    birthDay: Int?,
    birthMonth: Int?,

    gender: ProfileGender,
    callback: (List<Profile>?, Throwable?) -> Unit
) {
    try {
        val apiResponse = api.editProfile(
            profileId,
            EditProfileRequest(name, surname, age, birthDay, birthMonth, gender)
        )

        // A null result is passed on to cacheAndGetProfiles.
        val profiles = cacheAndGetProfiles(apiResponse.result)
        val cachedProfile = cachedProfile()
        // Refresh the stored current profile with its updated copy, if it is still in the list
        val currentProfile = profiles.firstOrNull { it.id == cachedProfile?.id }
        // When the current profile is missing from the list, the stored one is left unchanged.
        if (currentProfile != null) {
            cache.put("current_profile", listOf(currentProfile))
        }
        invokeCallback(callback, profiles, null)
    } catch (e: Throwable) {
        // Any failure from the request or the caching reaches callback with a null list.
        invokeCallback(callback, null, e)
    }
}
