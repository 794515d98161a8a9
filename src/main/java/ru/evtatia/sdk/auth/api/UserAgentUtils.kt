/*
 * Derives the user agent name from whether the given context counts as a tablet.
 */
package ru.evtatia.sdk.auth.api

import android.content.Context
import ru.evtatia.sdk.auth.net.UserAgent
import ru.evtatia.sdk.auth.net.isTablet

object UserAgentUtils {

    fun getUserAgentName(context: Context): String {
        return UserAgent(context.isTablet()).name
    }
}
