@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.paging.SingleRunner
import java.util.concurrent.CancellationException

/** Signals that work running in isolation on [runner] was cancelled. */
class IsolatedRunnerCancellationException(
    @JvmField val runner: SingleRunner,
) :
    CancellationException("Cancelled isolated runner")
