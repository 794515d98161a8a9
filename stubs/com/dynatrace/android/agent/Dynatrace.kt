// Stand-in for the Dynatrace OneAgent for Android (com.dynatrace.agent), which no registry here
// serves.
package com.dynatrace.android.agent

/**
 * The agent's entry point. No Dynatrace agent runs here, so nothing is reported.
 */
object Dynatrace {

    /** Tags the current user session with this user (null clears the tag); nothing to tag here. */
    @JvmStatic
    fun identifyUser(userTag: String?) = Unit
}
