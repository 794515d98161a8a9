package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * `Creative` в `Wrapper` `VAST`.
 *
 * @param linear `Linear` обертка при наличии или `null`
 * @param sequence номер в последовательности
 */
@Root(name = "Creative", strict = false)
internal class WrapperCreative @JvmOverloads constructor(
    @field:Element(name = "Linear", type = WrapperLinear::class, required = false)
    var linear: WrapperLinear? = null,
    @field:Attribute(name = "sequence", required = false)
    var sequence: String? = null,
)
