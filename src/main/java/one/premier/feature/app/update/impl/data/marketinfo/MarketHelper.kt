/*
 * Asks the package manager which activities can open a link, to check whether a store's deep link
 * or web link can be launched.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

internal object MarketHelper {

    /**
     * Returns the activity of the given package that can open the link, if any.
     */
    fun getAppResolveInfo(context: Context, link: String, packageName: String?): ResolveInfo? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val pm = context.packageManager

        // The activities that match the link are filtered down to those belonging to the requested
        // package. The first match is returned, or null if there is none.
        val list = pm.queryIntentActivities(intent, 0)
        return list
            .firstOrNull { it.activityInfo.applicationInfo.packageName == packageName }
    }

    fun isDeeplinkIntentCanBeHandle(context: Context, deeplink: String, preferredMarketPackageName: String): Boolean {
        val resolveInfo = getAppResolveInfo(context, deeplink, preferredMarketPackageName)
        // A deep link counts as handled only when the named market package itself can open it.
        return resolveInfo != null
    }

    fun isHttpIntentCanBeHandle(context: Context, httpLink: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(httpLink))
        val list = context.packageManager.queryIntentActivities(intent, 0)
        // Any app that can view the URL counts here, not just the market.
        return list.isNotEmpty()
    }

}
