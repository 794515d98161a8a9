package ru.renritec.adsdk.sdk.internal.adsdk

import ru.renritec.adsdk.api.analytics.AdSdkAnalyticsApi
import ru.renritec.adsdk.sdk.internal.common.di.Di

/**
 * Управление аналитикой
 */
internal class AdSdkAnalyticsViewModel : AdSdkAnalyticsApi {

    /**
     * Events sent to this repository, including ad_rule_response, appear in the flow below.
     */
    internal val analyticsRepository = Di.Repository.analyticsRepository

    /**
     * получить аналитические события для их отправки дополнительно
     */
    override val analyticsEventsFlow = analyticsRepository.getAnalyticsEventsFlow()
}
