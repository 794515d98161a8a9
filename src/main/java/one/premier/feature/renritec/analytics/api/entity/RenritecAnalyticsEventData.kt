package one.premier.feature.renritec.analytics.api.entity

/**
 * Класс для отправки встраиваемых значений для аналитики.
 * @property data данные для аналитики.
 */
data class RenritecAnalyticsEventData(
    val data: Map<String, String>,
)

/**
 * Возвращает параметр в виде "ключ=значение", если он задан.
 *
 * @param param - параметр.
 */
fun RenritecAnalyticsEventData.getParamLogString(param: RenritecAnalyticsParam) = data[param.key]?.let { "${param.key}=$it" }
