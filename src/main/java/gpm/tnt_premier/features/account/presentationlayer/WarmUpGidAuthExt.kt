/*
 * Warms up and cleans up the SDK's custom tab, each wrapped in runCatching so a failure is logged
 * through gidLogger instead of thrown to the caller.
 */
package gpm.tnt_premier.features.account.presentationlayer

import android.content.Context
import gpm.tnt_premier.features.account.gidLogger
import ru.ralveto.sdk.GidSdk

fun warmUpGidAuth(context: Context) {
    runCatching {
        GidSdk.warmUpCustomTab(context)
    }.onFailure { error ->
        gidLogger.e(error) { "Failed to warm up GID auth: ${error.message}" }
    }
}

fun cleanWarmUpGidAuth(context: Context) {
    runCatching {
        GidSdk.cleanUpCustomTab(context)
    }.onFailure { error ->
        gidLogger.e(error) { "Failed to clean up warm up GID auth: ${error.message}" }
    }
}
