/*
 * Reads two string values from the application manifest metadata and caches each one for the life
 * of the process. Also converts a pair of last chunk time and current time into an fts value. A
 * null lookup is not cached, so a missing key is read again on every call.
 */
package tech.galvatix.player.internal.feature.statistics.utils

import android.content.Context
import android.content.pm.PackageManager
import tech.galvatix.player.internal.core.utils.Utils

internal object StatUtils {

    private var refererCache: String? = null
    private var platformCache: String? = null

    /**
     * Calculates "fts" parameter value from the last chunk time and the current time.
     *
     * @return "fts" value, or null if the last chunk time is unknown.
     */
    fun getFts(lastChunkTimeToCurrentTime: Pair<Long?, Long>?): Long? {
        // A null pair or a null first element returns null, and TemplateParamsHolderImpl turns
        // that null into 0.
        val sequenceStart = lastChunkTimeToCurrentTime?.first ?: return null
        val sequenceFinish = lastChunkTimeToCurrentTime.second
        return (sequenceFinish - sequenceStart + sequenceStart) / 1000L
    }

    fun getPlatform(context: Context): String? {
        if (platformCache == null) {
            platformCache = readMetaData(context, "tech.galvatix.player.platform")
        }
        return platformCache
    }

    fun getReferer(context: Context): String? {
        if (refererCache == null) {
            refererCache = readMetaData(context, "tech.galvatix.player.referer")
        }
        return refererCache
    }

    /**
     * ApplicationInfo.metaData is null when the application declares no metadata. The resulting
     * NullPointerException is logged and gives null, just like a missing package.
     */
    private fun readMetaData(context: Context, key: String): String? {
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return appInfo.metaData.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            Utils.printError(e)
        } catch (e: NullPointerException) {
            Utils.printError(e)
        }
        return null
    }

}
