package one.premier.features.onboardings.impl.domain

/**
 * Names of the Centrifugo channels the onboardings feature subscribes to.
 */
internal object CentrifugoChannel {

    /**
     * The channel that pushes onboarding configs for one analytics session: "onboardings_<session id>".
     */
    fun onboardingConfigChannel(sessionId: String): String = "onboardings_$sessionId"
}
