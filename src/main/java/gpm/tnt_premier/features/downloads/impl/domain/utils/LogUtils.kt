/*
 * Debug logging for the downloads feature, all written through one logger created with
 * DOWNLOADS_TAG. Extension functions dump download manager entries, metadata lists and content
 * results line by line, and logMethodCall records the receiver's class and method name. Code
 * elsewhere reaches the same logger through downloadsLogger.
 */
package gpm.tnt_premier.features.downloads.impl.domain.utils

import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentResult
import one.premier.database.downloads.model.DownloadedVideoMetadata
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import ru.renritec.player.offline.core.PlayerDownloadContent

const val DOWNLOADS_TAG = "DOWNLOADS_TAG"

private val logger = Logger.createLogger(DOWNLOADS_TAG)

val downloadsLogger: DummyLog get() = logger

internal fun List<PlayerDownloadContent>.logContentList() {
    logger.debug("----- DownloadManager List ------")
    // Entries are numbered from 1, so the first item logs as "1 downloadContent ...".
    forEachIndexed { index, downloadContent ->
        logger.debug("${index + 1} downloadContent ${downloadContent.videoId} ${downloadContent.state}")
    }
}

internal fun logDownloadableContentResult(result: DownloadableContentResult) {
    if (result is DownloadableContentResult.Success) {
        result.content.forEachIndexed { index, content: DownloadableContentItem ->

            val videoId = content.videoId
            val manifest = content.balancerUrl
            // Unlike the other list dumps, this index starts at 0.
            logger.debug("DownloadableContentResult $index. $videoId, manifest: $manifest")
        }
    } else {
        // Non-success results log only their class simple name, without any content.
        logger.debug("DownloadableContentResult ${result::class.java.simpleName}")
    }
}

internal fun List<DownloadedVideoMetadata>.logMetadataList() {
    logger.debug("----- Metadata List -----")
    forEachIndexed { index, downloadContent ->
        logger.debug("${index + 1} metadata ${downloadContent.videoId} ${downloadContent.title} ${downloadContent.lastOpenTime}")
    }
}

internal fun Any.logMethodCall(methodName: String, videoId: String? = null) {
    buildString {
        // For a receiver of class Foo and methodName "load", this yields "Foo::load", with ",
        // videoId=..." appended when an id is given.
        append("${this@logMethodCall::class.java.simpleName}::$methodName")
        if (videoId != null) {
            append(", videoId=$videoId")
        }
    }.also { logger.message(it) }
}
