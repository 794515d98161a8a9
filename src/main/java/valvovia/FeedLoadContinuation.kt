/*
 * Calls loadFeed on the manager with all six arguments null.
 */
package valvovia

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager

suspend inline fun FeedManager.feedLoadContinuation() =
    loadFeed(null, null, null, null, null, null)
