package ru.ralveto.sdk.exceptions

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R

/**
 * The sign-in SDK's "try again in ..." text for a throttled code request: which parts of the wait
 * are shown and which word form each number takes.
 */
@RunWith(RobolectricTestRunner::class)
class GidTimeHandlerTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val throttled = GidException(errorsCode = GidException.OTP_RATE_LIMIT, errorsDescription = "Wait")

    @Before
    fun setUp() {
        GidServiceLocator.addImplementation(Context::class.java, context)
    }

    private fun text(waitSeconds: Int, error: GidException = throttled) =
        GidExceptionMessageMatcher(context).getThrottledMessage(error, waitSeconds)

    private fun word(id: Int) = context.getString(id)

    @Test
    fun onlyTheNonZeroPartsOfTheWaitAreShown() {
        assertEquals("Wait 2 ${word(R.string.wait_minutes_plural)} 5 ${word(R.string.wait_seconds)}", text(125))
        assertEquals("Wait 2 ${word(R.string.wait_minutes_plural)}", text(120))
        // Without a description of its own the generic pattern leads.
        assertEquals("${word(R.string.gid_error_throttled_pattern)} 45 ${word(R.string.wait_seconds)}", text(45, GidException()))
    }

    @Test
    fun aNumberEndingInOneTakesTheSingularExceptInTheTeens() {
        assertEquals("Wait 1 ${word(R.string.wait_minutes_singular)} 1 ${word(R.string.wait_seconds_singular)}", text(61))
        assertEquals("Wait 21 ${word(R.string.wait_seconds_singular)}", text(21))
        assertEquals("Wait 11 ${word(R.string.wait_seconds)}", text(11))
        assertEquals("Wait 23 ${word(R.string.wait_seconds_plural)}", text(23))
    }
}
