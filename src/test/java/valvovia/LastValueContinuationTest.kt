package valvovia

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LastValueContinuationTest {

    @Test
    fun resumingGivesTheLastValueOfTheFlow() {
        assertEquals("c", runBlocking { LastValueContinuation(flowOf("a", "b", "c")).invokeSuspend(null) })
    }
}
