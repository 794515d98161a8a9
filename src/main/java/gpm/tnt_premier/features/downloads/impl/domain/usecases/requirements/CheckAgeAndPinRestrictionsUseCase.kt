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
    private val videoManager: VideoManager,
    private val pinCodeRouter: PinCodeRouter,
    private val contentAccessManager: ContentAccessManager
) : suspend (Int?) -> Boolean {

    /**
     * The age check comes first, and failing it returns false without showing the PIN screen. PIN
     * settings are refreshed before the PIN check.
     */
    override suspend fun invoke(age: Int?): Boolean = withContext(Dispatchers.IO) {
        // Проверяем ограничение на запуск по возрасту
        if (videoManager.checkStartByAge(age)) {
            // Обновляем настройки пинкода текущего пользователя
            updateCurrentUserPinSettings()
            // Проверяем ограничение на запуск по пинкоду
            if (videoManager.checkStartByPin(contentAccessManager)) {
                return@withContext true
            } else {
                // Открываем экран ввода пинкода
                return@withContext pinCodeRouter.toPinCodeVerificationScreen()
            }
        } else {
            return@withContext false
        }
    }

    /**
     * Загружает настройки пинкода, только для основного или взрослого профиля
     */
    private suspend fun updateCurrentUserPinSettings() {
        if (contentAccessManager.isMainOrAdult()) {
            // Waits for the settings callback and ignores what it delivers. If the callback never
            // fires, this suspends until cancelled.
            suspendCancellableCoroutine<Unit> { continuation ->
                contentAccessManager.getCurrentUserPinSettings { continuation.resume(Unit) }
            }
        }
    }
}
