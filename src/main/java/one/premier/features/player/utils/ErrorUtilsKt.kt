/*
 * Pulls the failing request URI, its string form and the HTTP status code out of a Media3
 * PlaybackException. Each returns null unless the exception's direct cause is the matching
 * HttpDataSource exception type.
 */
package one.premier.features.player.utils

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource

@OptIn(UnstableApi::class)
public fun PlaybackException.getErrorUri(): Uri? {
    return (cause as? HttpDataSource.HttpDataSourceException)?.dataSpec?.uri
}

@OptIn(UnstableApi::class)
public fun PlaybackException.getErrorUrl(): String? = getErrorUri()?.toString()

public fun PlaybackException.getResponseCode(): Int? {
    return (cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
}
