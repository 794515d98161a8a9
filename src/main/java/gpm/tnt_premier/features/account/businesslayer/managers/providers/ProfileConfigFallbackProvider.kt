/*
 * Loads a ProfileConfigResponse from JSON files in the app assets, choosing the file by device
 * type and profile kind. getProfileConfig picks the tv or handheld folder and a child, main,
 * secondary or not_auth file. It parses that file through loadProfileConfig, then puts the given
 * profile into the result. Any read or parse failure is logged and rethrown as
 * GetProfileConfigError.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import android.content.Context
import com.google.gson.Gson
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.logger.Logger

class ProfileConfigFallbackProvider(private val context: Context) {

    /**
     * lazy means the device check runs once, on first use.
     */
    private val isTv: Boolean by lazy {
        context.isTv()
    }

    companion object {
        const val TAG = "ProfileConfigFallbackProvider"
    }

    fun loadProfileConfig(fileName: String): ProfileConfigResponse {
        return try {
            val profileConfigResult: String = readAssetText(fileName)
            // The !! turns a null Gson result, as from an empty file, into an exception caught
            // below.
            Gson().fromJson(profileConfigResult, ProfileConfigResponse::class.java)!!
        } catch (e: Exception) {
            val message = "ProfileConfig exception in $TAG. $e"
            Logger.error(TAG, Throwable(message))
            // The original exception survives only in the logged message; callers see only
            // GetProfileConfigError.
            throw GetProfileConfigError()
        }
    }

    private fun readAssetText(fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    fun getProfileConfig(profile: Profile?): ProfileConfigResponse {
        val isTvStr: String = if (isTv) "tv" else "handheld"
        val profileConfig: ProfileConfigResponse = when {
            // Child is checked before main, so a profile flagged as both gets the child file; a TV
            // child profile loads "tv/fallback_profile_config_child.json".
            profile != null && profile.isChild -> loadProfileConfig("$isTvStr/fallback_profile_config_child.json")

            profile != null && profile.isMain -> loadProfileConfig("$isTvStr/fallback_profile_config_main.json")

            // A null profile falls through to the not_auth file.
            profile != null && !profile.isMain && !profile.isChild -> loadProfileConfig("$isTvStr/fallback_profile_config_secondary.json")

            else -> loadProfileConfig("$isTvStr/fallback_profile_config_not_auth.json")
        }

        // If the parsed result is null it stays null, and no profile is attached.
        return profileConfig.copy(
            result = profileConfig.result?.copy(
                profile = profile
            )
        )
    }
}
