/*
 * Activation outcome: the ready service plus warnings, empty by default.
 */
package com.misavel.prevention.mobile_kit

import com.misavel.prevention.mobile_kit.results.KfpResult

data class KfpActivateResult(
    val kfpService: KfpService,
    val warnings: Set<KfpResult.KfpWarning> = emptySet(),
)
