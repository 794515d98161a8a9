/*
 * Names one analytics event and carries its parameters. Data-class equality therefore depends on
 * the parameters' own equals.
 */
package ru.renritec.adsdk.sdk.internal.core.analytics.model

import ru.renritec.adsdk.api.analytics.model.AdAnalyticsEvent

internal data class AdAnalyticsEventInternal(
    override val event: String,
    override val params: AdAnalyticsEventParamsInternal,
) : AdAnalyticsEvent
