// Stand-in for the fraud-prevention SDK's ResultForwarder (KFP Mobile Kit,
// com.misavel.prevention), which no registry serves. This stand-in engine produces no results
// (nothing is detected, no packets are sent, no InitComplete is reported), so nothing is ever
// forwarded and registered handlers are not kept.
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult

internal class ResultForwarder(
    private val onResult: (KfpResult) -> Unit?,
) {
    fun register(eventTypeToRegister: KfpEventType, resultHandler: BaseEventHandler) {
    }
}
