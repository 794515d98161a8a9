/*
 * Wraps a KfpResult so it can be passed around as an Event2.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult

class KfpResultWrapper(val result: KfpResult) : Event2()
