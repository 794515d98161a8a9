package gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.features.pincode.domain.ContentAccessManager
import kotlin.coroutines.resume

/**
 * Проверка ограничения по пинкоду и по возрасту
 */
class CheckAgeAndPinRestrictionsUseCase(
    internal val videoManager: VideoManager,
    internal val pinCodeRouter: PinCodeRouter,
    internal val contentAccessManager: ContentAccessManager
) : suspend (Int?) -> Boolean {

    /**
     * PIN settings are refreshed first, even when age is null. Content that needs no age
     * confirmation always passes; otherwise the restriction decides, and the PIN screens' result
     * is the answer.
     */
    override suspend fun invoke(age: Int?): Boolean = withContext(Dispatchers.IO) {
        // Обновляем настройки пинкода текущего пользователя
        updateCurrentUserPinSettings()
        if (age == null) {
            return@withContext true
        }
        // getOrThrow rethrows a failed lookup to the caller rather than treating it as allowed.
        if (videoManager.getShouldConfirmAge(age).getOrThrow()) {
            return@withContext when (contentAccessManager.checkRestriction(age)) {
                ContentAccessManager.Restriction.NoRestriction -> true
                ContentAccessManager.Restriction.NotAdultProfile -> {
                    pinCodeRouter.toProfileRestrictScreen()
                    false
                }
                ContentAccessManager.Restriction.PinIsNotSet -> pinCodeRouter.toCreatePinCodeScreen()
                ContentAccessManager.Restriction.PinIsRequired -> pinCodeRouter.toRequestPinCodeScreen()
            }
        }
        return@withContext true
    }

    /**
     * Загружает настройки пинкода, только для основного или взрослого профиля
     */
    internal suspend fun updateCurrentUserPinSettings() {
        if (contentAccessManager.isMainOrAdult()) {
            // Waits for the settings callback and ignores what it delivers. If the callback never
            // fires, this suspends until cancelled.
            suspendCancellableCoroutine<Unit> { continuation ->
                contentAccessManager.getCurrentUserPinSettings { continuation.resume(Unit) }
            }
        }
    }
}
