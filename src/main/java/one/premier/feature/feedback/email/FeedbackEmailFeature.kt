package one.premier.feature.feedback.email

/**
 * Entry point for opening a prefilled feedback email; callers pass no parameters.
 */
interface FeedbackEmailFeature {

    /**
     * Создаёт черновик
     * письма с данными о пользователе и системной информацией об устройстве.
     *
     * Данные берутся из конфига приложения и профиля пользователя аккаунта.
     *
     * Почтовый клиент открывается через Intent.ACTION_SENDTO.
     *
     */
    fun openMailClientWithFeedbackDraft()

}
