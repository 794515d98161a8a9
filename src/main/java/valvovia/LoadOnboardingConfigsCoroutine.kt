/*
 * Reads the current UTM tags, requests the onboarding config for the key with those tags and the
 * locale, region, segment, version and id values, and passes a successful result to the delegate.
 * After that hand-off it clears the stored tags.
 */
package valvovia

import one.premier.features.onboardings.impl.domain.OnboardingConfigsDelegateImpl

internal class LoadOnboardingConfigsCoroutine(
    private val delegate: OnboardingConfigsDelegateImpl,
    private val key: String,
    private val locale: String,
    private val region: String,
    private val questionnaireSegments: List<String>,
    private val appVersion: String,
    private val deviceId: String?,
    private val sessionId: String?,
) {

    suspend fun execute() {
        val utmTags = delegate.deepLinkManager
            .getUtmTags()

        val result = delegate.configManager.getOnboardingConfig(
            key,
            true,
            utmTags,
            locale,
            region,
            questionnaireSegments,
            appVersion,
            deviceId,
            sessionId,
        )
        // On failure the UTM tags are left in place
        if (!result.isSuccess) return
        delegate.handleOnboardingConfigs(
            result.getOrThrow(),
            key,
            deviceId != null
        )

        // The clear happens only after a successful hand-off, and no write happens when the tags
        // were already null.
        if (utmTags != null)
            delegate.deepLinkManager
                .setUtmTags(null)
    }
}
