package valvovia

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CountContinuationTest {

    @Test
    fun resumingTheCountGivesTheNumberOfValuesOfTheFlow() {
        assertEquals(3, runBlocking { CountContinuation(flowOf("a", "b", "c")).invokeSuspend(null) })
    }
}
