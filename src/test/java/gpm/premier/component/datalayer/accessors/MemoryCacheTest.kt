package gpm.premier.component.datalayer.accessors

import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class MemoryCacheTest {

    @Test
    fun anEntryLivesUntilItsDeadlineOnTheDeviceClock() {
        val cache = MemoryCache()
        cache.put("films", listOf("a", "b"), 1_000L)

        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        assertEquals(listOf("a", "b"), cache.get<String>("films"))

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertNull(cache.get<String>("films"))
        assertNull(cache.map["films"])
    }
}
