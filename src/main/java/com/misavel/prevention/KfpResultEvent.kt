package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult

/**
 * Event carrying a KfpResult object.
 *
 * @property result The KfpResult instance associated with this event.
 */
internal class KfpResultEvent(
    val result: KfpResult
) : com.misavel.prevention.Event2()
