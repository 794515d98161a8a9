/*
 * Declares the contract for reading one parsed VAST document into a shared Vast.VastData, with
 * isMain selecting whether ad-level metadata is also written.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser

import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.VastXML
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model.VastParsingResult
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/** Парсер VastXML */
internal interface VastParser {

    fun parse(xml: VastXML, output: Vast.VastData, isMain: Boolean): VastParsingResult
}
