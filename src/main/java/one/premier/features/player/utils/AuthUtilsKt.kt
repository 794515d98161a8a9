/*
 * Decides whether playback must wait for the user to sign in, and builds the error shown when a
 * subscription is required. Both richer overloads of isAuthorizationRequired reduce their inputs
 * to three booleans and pass them to the first overload, so the rule lives in one place.
 * createSubscriptionRequiredError reads the profile, app config and age permission from the
 * account and content access managers when it is called, and packs them into a
 * PlayerRequirementsError.SubscriptionRequired.
 */
package one.premier.features.player.utils

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.legacy.IAuthProxy
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import gpm.tnt_premier.objects.video.VideoData
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.errors.PlayerRequirementsError

/**
 * True only when all three hold. For example, isAuthRequired=true, isAuthorized=false and
 * isTrailer=false gives true, while the same values with isTrailer=true give false, so a trailer
 * never asks for sign-in.
 */
public fun isAuthorizationRequired(
    isAuthorized: Boolean,
    isAuthRequired: Boolean,
    isTrailer: Boolean,
) = isAuthRequired && !isAuthorized && !isTrailer

public fun isAuthorizationRequired(
    playbackModel: PlaybackModel,
    playAccess: PlayAccess,
    isAuthorized: Boolean,
): Boolean {
    // A video counts as a trailer only when currentVideoInfo.typeInfo equals the exact string
    // "TRAILER"; any other value is treated as not a trailer.
    return isAuthorizationRequired(
        isAuthorized = isAuthorized,
        isAuthRequired = playAccess.isAuthRequired,
        isTrailer = playbackModel.currentVideoInfo.typeInfo == "TRAILER",
    )
}

/**
 * The same check for a video's data, with the sign-in state taken from [authProxy].
 */
public fun VideoData.isAuthorizationRequired(
    playAccess: PlayAccess,
    authProxy: IAuthProxy,
): Boolean {
    // Reads typeInfo from the receiver's own VideoData, not from a playback model.
    return isAuthorizationRequired(
        isAuthorized = authProxy.isUserAuthorized(),
        isAuthRequired = playAccess.isAuthRequired,
        isTrailer = typeInfo == "TRAILER",
    )
}

/**
 * needSubscription stays null unless the app config currently holds AppConfigLoaded. The error
 * captures these values at build time and is not refreshed afterwards.
 */
public fun createSubscriptionRequiredError(
    accountManager: AccountManager,
    contentAccessManager: ContentAccessManager,
    productId: String?,
    productInfo: PlayAccessProductInfo?,
    playbackModel: PlaybackModel?,
    ageRestriction: Int?,
    shouldShowSubscription: Boolean = false,
    isContinueDisableAds: Boolean = false,
) = PlayerRequirementsError.SubscriptionRequired(
    productId = productId,
    productInfo = productInfo,
    playbackModel = playbackModel,
    needSubscription = (accountManager.appConfig().value as? AppConfigLoaded)?.result?.needSubscription,
    isMainProfile = accountManager.isCurrentProfileMain(),
    canWatchByAge = contentAccessManager.canWatchByAge(ageRestriction),
    shouldShowSubscription = shouldShowSubscription,
    isContinueDisableAds = isContinueDisableAds,
)
