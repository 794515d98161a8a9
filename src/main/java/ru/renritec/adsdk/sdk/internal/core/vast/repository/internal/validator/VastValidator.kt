/*
 * Contract for checking parsed VAST data, returning a parsing result that callers are expected not
 * to ignore.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.validator

import androidx.annotation.CheckResult

import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model.VastParsingResult
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal interface VastValidator {
    @CheckResult
    fun validate(vast: Vast.VastData): VastParsingResult
}
