// Stand-in for the Dynatrace OneAgent for Android (com.dynatrace.agent), which no registry here
// serves: what the user lets the agent collect.
package com.dynatrace.android.agent.conf

/** How much the agent may collect. */
enum class DataCollectionLevel {
    USER_BEHAVIOR,
}

/** The privacy settings that Dynatrace.applyUserPrivacyOptions takes. */
class UserPrivacyOptions(val dataCollectionLevel: DataCollectionLevel?) {

    class Builder {
        private var dataCollectionLevel: DataCollectionLevel? = null

        fun withDataCollectionLevel(level: DataCollectionLevel): Builder = apply { dataCollectionLevel = level }

        fun build(): UserPrivacyOptions = UserPrivacyOptions(dataCollectionLevel)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
