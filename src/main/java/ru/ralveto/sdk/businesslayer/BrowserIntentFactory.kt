/*
 * Builds VIEW intents for opening a URI in a browser, optionally pinning them to a recommended
 * browser package. create checks GidSdk.useRecommendedBrowser and, if it is set, asks
 * getRecommendedBrowser, which only steps in when the system default browser is Edge; it then
 * prefers Chrome, else the first other installed browser. Both PackageManager lookups use a
 * generic http intent and log and swallow any exception, yielding an empty list or null.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.log.GidLogger

object BrowserIntentFactory {

    private const val EDGE = "com.microsoft.emmx"
    private const val CHROME = "com.android.chrome"


    /**
     * gidFlags are added unchanged; with no recommendation the package stays unset and the system
     * resolves the URI as usual.
     */
    fun create(context: Context, uri: Uri, gidFlags: Int = 0): Intent {
        return Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(gidFlags)

            if (GidSdk.useRecommendedBrowser) {
                val recommended = getRecommendedBrowser(context)
                if (recommended != null) {
                    setPackage(recommended)
                }
            }
        }
    }

    fun getRecommendedBrowser(context: Context): String? {
        val defaultBrowser = getDefaultBrowser(context)
        // A null default, from a failed lookup or no resolver, also counts as not Edge, so no
        // package is forced.
        if (defaultBrowser != EDGE) {
            // No need for fallback
            return null
        }

        val installedBrowsers = getAllBrowsers(context)

        // Prefer Chrome as a recommended browser
        if (installedBrowsers.contains(CHROME)) {
            return CHROME
        }

        // Returns the first non-Edge package in the PackageManager's result order; if Edge is the
        // only browser found, the method falls through to null.
        installedBrowsers.forEach {
            if (it != EDGE) {
                return it
            }
        }

        return null
    }

    private fun getAllBrowsers(context: Context): List<String> {
        val browsers = mutableListOf<String>()

        try {
            // A bare http URI matches any activity that handles web links, which is what counts as
            // a browser here.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))

            // MATCH_ALL lists handlers even if they are not marked default, so every installed
            // browser is included; a package with several handlers can appear more than once.
            val resolveInfos = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_ALL
            )

            resolveInfos.forEach {
                browsers.add(it.activityInfo.packageName)
            }
        } catch (exception: Exception) {
            GidLogger.e("Failed to determine default browser", exception)
        }

        return browsers
    }

    private fun getDefaultBrowser(context: Context): String? {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))

            val resolveInfo = context.packageManager.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            // Evaluates to null when nothing resolves, the same result as a caught exception.
            return resolveInfo?.activityInfo?.packageName
        } catch (exception: Exception) {
            GidLogger.e("Failed to determine default browser", exception)
        }

        return null
    }

}
