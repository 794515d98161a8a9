// Stand-in for the Dynatrace OneAgent for Android (com.dynatrace.agent), which no registry here
// serves: its start configuration.
package com.dynatrace.android.agent.conf

/** The agent's start settings: the application id and the beacon URL it reports to. */
class Configuration(val applicationId: String, val beaconUrl: String, val userOptIn: Boolean)

/** Builds the [Configuration] that Dynatrace.startup takes. */
class DynatraceConfigurationBuilder(private val applicationId: String, private val beaconUrl: String) {

    private var userOptIn = false

    fun withUserOptIn(userOptIn: Boolean): DynatraceConfigurationBuilder = apply { this.userOptIn = userOptIn }

    fun buildConfiguration(): Configuration = Configuration(applicationId, beaconUrl, userOptIn)
}
