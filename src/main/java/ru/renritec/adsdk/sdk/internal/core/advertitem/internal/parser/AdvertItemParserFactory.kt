/*
 * Chooses the parser implementation by stream kind: live streams get LiveStreamAdvertItemParser
 * and all other content gets RegularVideoAdvertItemParser, with a new instance created on every
 * call.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser

import androidx.annotation.AnyThread

import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.impl.LiveStreamAdvertItemParser
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.impl.RegularVideoAdvertItemParser

internal class AdvertItemParserFactory {

    companion object {

        @AnyThread
        fun createParser(isLiveStream: Boolean): AdvertItemParser {
            return if (isLiveStream) LiveStreamAdvertItemParser() else RegularVideoAdvertItemParser()
        }
    }
}
