/*
 * Describes one onboarding configuration and derives values from its raw fields: second counts
 * become a Duration or milliseconds, type strings go through the from lookups, and element ids
 * become one key.
 */
package gpm.tnt_premier.objects.onboardings.config

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class OnboardingConfig(
    val onboardingId: Int,
    val onboardingName: String,
    val campaign: OnboardingConfigCampaign? = null,
    val elements: List<OnboardingConfigElement>,
    val delay: Int? = null,
    val skipDelay: Int? = null,
    val configType: String,
    val timeout: Int? = null,
    val viewType: String? = null,
    val videoId: String? = null,
) {
    val delayDuration: Duration?
        get() = delay?.toDuration(DurationUnit.SECONDS)

    /**
     * Ids are joined by "|", so ids 3 and 7 give "3|7", and an empty element list gives null.
     */
    val elementId
        get() = elements.map { it.id }.joinToString(separator = "|").takeIf { it.isNotEmpty() }

    val type
        get() = configType.let { OnboardingConfigType.from(it) }

    val skipDelayDuration: Duration?
        get() = skipDelay?.toDuration(DurationUnit.SECONDS)

    /**
     * The timeout is in seconds, so 5 becomes 5000.
     */
    val timeoutMillis: Long?
        get() = timeout?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }

    /**
     * A missing viewType is looked up as an empty string.
     */
    val dialogViewType
        get() = OnboardingDialogViewType.from(viewType ?: "")
}
