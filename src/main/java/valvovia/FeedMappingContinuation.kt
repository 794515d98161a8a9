/*
 * Calls the feed manager's suspending mapFeed with all five arguments passed as null.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager

suspend fun FeedManager.mapFeedContinuation() = mapFeed(null, null, null, null, null)
