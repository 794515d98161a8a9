/*
 * Two suspend helpers. One sends a profile-creation request through the provider's api and reports
 * either the profile list or the thrown error to a callback. The other loads a Lottie composition
 * into a shared MutableState, asking a retry predicate after each failure.
 */
package valvovia

import android.content.Context

import androidx.compose.runtime.MutableState

import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.ensureLeadingPeriod
import com.airbnb.lottie.compose.ensureTrailingSlash
import com.airbnb.lottie.compose.lottieComposition

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.CreateProfileRequest
import gpm.tnt_premier.objects.account.profile.ProfileGender

internal suspend fun AbstractAccountProvider.createProfileAndNotify(
    name: String,
    pin: String?,
    avatarId: Int,
    frameId: Int?,
    gender: ProfileGender,
    callback: Function2<List<Profile>?, Throwable?, Unit>
) {
    try {
        val requestProfile = CreateProfileRequest(
            name = name, pin = pin,
            avatarId = avatarId, frameId = frameId,
            gender = gender
        )
        val apiProfile = api.createProfile(requestProfile)

        // The callback receives the list that cacheAndGetProfiles builds from the response's
        // result, not only the new profile.
        val profiles: List<Profile> = cacheAndGetProfiles(apiProfile.result)
        invokeCallback(callback, profiles, null)
    } catch (ex: Throwable) {
        // Any Throwable from the api call or the caching step reaches the callback as its second
        // argument, with null profiles.
        invokeCallback(callback, null, ex)
    }
}

/**
 * Loads the composition until it succeeds or [onRetry] declines another attempt,
 * then completes the result with the last failure if it is still pending.
 */
internal suspend fun loadCompositionWithRetry(
    onRetry: suspend (Int, Throwable) -> Boolean,
    context: Context,
    spec: LottieCompositionSpec,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?,
    state: MutableState<LottieCompositionResultImpl>
) {
    var exception: Throwable? = null
    var failedCount = 0
    // The first attempt skips onRetry because failedCount is 0. After that, failedCount > 0 means
    // exception is set, so the !! holds. For example, after two failures onRetry(2, lastError)
    // decides whether a third attempt runs.
    while (!state.value.isSuccess && (failedCount == 0 || onRetry(failedCount, exception!!))) {
        try {
            val composition = lottieComposition(
                context,
                spec,
                imageAssetsFolder.ensureTrailingSlash(),
                fontAssetsFolder.ensureTrailingSlash(),
                fontFileExtension.ensureLeadingPeriod(),
                cacheKey
            )
            state.value.complete(composition)
        } catch (e: Throwable) {
            exception = e
            failedCount++
        }
    }
    // If state already held a success on entry, no attempt runs and nothing is completed here.
    if (!state.value.isComplete && exception != null) {
        state.value.completeExceptionally(exception)
    }
}
