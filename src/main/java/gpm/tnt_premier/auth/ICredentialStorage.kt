/*
 * Defines storage for the signed-in user's credentials, tokens, subscription state, chosen
 * profile, feed IDs and URLs, and age settings, along with update hooks fed by profile and auth
 * responses.
 */
package gpm.tnt_premier.auth

import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.auth.UserResponse

interface ICredentialStorage {

	val login: String?
	var hasSubscription: Boolean
	var subscriberId: String?
	var refreshToken: String
	var generalAccessToken: String
	var profileID: String?
	var profileTitle: String?
	var systemArg: String
	var passMediaId: String
	var isChosenMainProfile: Boolean
	/**
	 * Sits beside the hasSubscription property; setSubscription is a second way to write the same
	 * state.
	 */
	fun hasSubscription(): Boolean

	var age_lteArg: Int?

	var isAcceptedPM: Boolean

	var mainFeedId: String?
	var mainFeedUrl: String?
	var universalFeedId: String?
	var universalFeedUrl: String?
	var allVideoFeedId: String?
	var allVideoFeedUrl: String?
	var ageRestriction: String?
	var lastSavedPhone: String?

	var favouritesExtra: Map<String, String>

	fun updateContentInfo()
	fun updateProfileInfo(profile: Profile)
	/**
	 * The result may be null, so implementations must handle an absent auth payload.
	 */
	fun updateAuthData(result: UserResponse.Result?)

	fun setSubscription(has: Boolean)
}
