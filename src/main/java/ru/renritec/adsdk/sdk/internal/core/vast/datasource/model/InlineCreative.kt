/*
 * Maps one Creative entry to its optional Linear part and sequence attribute. The non-strict root
 * skips any other child elements.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Creative", strict = false)
class InlineCreative @JvmOverloads constructor(

    @field:Element(name = "Linear", required = false, type = InlineLinear::class)
    var linear: InlineLinear? = null,

    @field:Attribute(name = "sequence", required = false)
    var sequence: String? = null

)
