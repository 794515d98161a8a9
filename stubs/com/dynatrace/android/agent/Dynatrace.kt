// Stand-in for the Dynatrace OneAgent for Android (com.dynatrace.agent), which no registry here
// serves.
package com.dynatrace.android.agent

import android.app.Application
import com.dynatrace.android.agent.conf.Configuration
import com.dynatrace.android.agent.conf.UserPrivacyOptions

/**
 * The agent's entry point. No Dynatrace agent runs here, so nothing is reported.
 */
object Dynatrace {

    /** Starts the agent with [configuration]; no agent runs here, so nothing starts. */
    @JvmStatic
    fun startup(application: Application, configuration: Configuration) = Unit

    /** Sets what the agent may collect; nothing is collected here. */
    @JvmStatic
    fun applyUserPrivacyOptions(options: UserPrivacyOptions) = Unit

    /** Tags the current user session with this user (null clears the tag); nothing to tag here. */
    @JvmStatic
    fun identifyUser(userTag: String?) = Unit
}
