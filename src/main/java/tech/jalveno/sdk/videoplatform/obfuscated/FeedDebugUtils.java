/*
 * Reads the feed SDK's debug flag from the VideoplatformFeedSdkApi singleton on every call,
 * without caching it.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

import tech.jalveno.sdk.videoplatform.feed.api.VideoplatformFeedSdkApi;

public abstract class FeedDebugUtils {
    public static final boolean isDebugEnabled() {
        return VideoplatformFeedSdkApi.INSTANCE.isDebugEnabled$videoplatform_feed_release();
    }
}
