package zaltafen.sdk.auth.analytics

/**
 * Конфиг для работы с аналитикой
 */
object AnalyticsConstantProvider {

    /**
     * Ключ для работы с yandex metrica
     */
    const val YANDEX_METRICA_API_KEY = "YOUR_YANDEX_METRICA_API_KEY"

    /**
     * Хост для работы аналитики
     */
    val sberbankAnalyticsHost: String
        get() = "https://metrics.example/metrics/partners"

}
