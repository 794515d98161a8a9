package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * When the player's ad may be skipped: the VAST skip offset against the ad's duration.
 */
class SkipOffsetParserTest {

    private val parser = SkipOffsetParser()
    private fun offset(time: String?, durationSeconds: Long) = parser.parseSkipOffsetTime(time, Ms(durationSeconds * 1000))?.value

    @Test
    fun aShortAdIsSkippableOnlyFromAnOffsetItReaches() {
        assertEquals(5_000L, offset("00:00:05", 30))
        assertNull(offset("00:00:30", 30))
        assertNull(offset(null, 30))
        assertNull(offset("soon", 30))
    }

    @Test
    fun anAdOverAMinuteIsSkippableAfterAMinuteAtTheLatest() {
        assertEquals(20_000L, offset("00:00:20", 90))
        assertEquals(60_000L, offset("00:01:30", 90))
        assertEquals(60_000L, offset(null, 90))
    }
}
