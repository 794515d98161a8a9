package one.premier.features.onboardings.api.presentation

import android.content.Context
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Load and handle methods return Unit. Their results arrive as OnboardingsFluxEvent values on
 * onboardingsEventFlow, such as a dialog or tooltip to show, so callers must collect that flow to
 * see any outcome. Of the two handleOnboardingAction overloads, the deprecated one takes the count
 * element and an isNeedToHandle flag from the caller.
 */
interface OnboardingsConfigController {
    /**
     * Stays null until one of the inject helpers sets it. Each helper overwrites it on every call,
     * so it holds the latest caller's scope.
     */
    var onboardingsConfigControllerScope: CoroutineScope?

    val onboardingsEventFlow: Flow<OnboardingsFluxEvent>

    /**
     * Загружает конфигурацию диалогового онбординга
     *
     * @param url - url попапа
     * @param ageRestriction - возрастное ограничение
     * @param tvId - идентификатор текущего ТВ канала
     * @param genres - список жанров
     * @param provider провайдер видео
     * @param videoId идентификатор видео
     */
    fun loadOnboardingDialogConfigs(
        url: String?,
        ageRestriction: String? = null,
        tvId: String? = null,
        genres: List<String>? = null,
        provider: String? = null,
        videoId: String? = null,
        tvSlug: String? = null
    )

    /**
     * Загружает онбоардинг по его ID
     *
     * @param currentElement текущий элемент онбоардинга
     */
    fun loadOnboardingDialogConfigById(actionUrl: String?, currentElement: OnboardingConfigElement? = null)

    /**
     * Загружает онбоардинг по триггеру (если такой триггер есть)
     */
    fun loadPopupConfigByTrigger(trigger: String, slug: String, onFail: () -> Unit)

    /**
     * Обрабатывает действие онбоардинга.
     */
    fun handleOnboardingAction(
        onboardingId: Int,
        element: OnboardingConfigElement,
        actionConfig: OnboardingElementActionConfig?,
        slug: String,
        context: Context,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter
    )

    /**
     * Обрабатывает действие onboardingsCount
     */
    @Deprecated(message = "Используйте handleOnboardingAction в котором создание OnboardingsCountAction изолировано от внешнего кода")
    fun handleOnboardingAction(
        context: Context,
        onboardingId: Int,
        onboardingsCountElement: OnboardingsCountElement,
        onboardingElementAction: OnboardingElementActionConfig?,
        isNeedToHandle: Boolean,
        openOnboardingDialogAdapter: OpenOnboardingDialogAdapter,
        slug: String
    )

    /**
     * Обрабатывает показ онбоардинга.
     */
    fun handleOnboardingShownAction(onboardingId: Int, element: OnboardingConfigElement, slug: String)

    /**
     * Обрабатывает закрытие элемента онбоардинга.
     */
    fun handleOnboardingCloseAction(onboardingId: Int, elementId: Int, slug: String)

    /**
     * Загружает конфигурацию tooltip из кеша
     */
    fun handleOnboardingDialogConfigsFromCache(slug: String, cachedTooltipPageControl: String)

    /**
     * Очищает очередь показа онбоардинга
     */
    fun clearOnboardingsQueue()
}
