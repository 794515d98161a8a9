/*
 * Maps one Ad element. Its content field holds either an Inline or a Wrapper, depending on which
 * child element is present, so callers must check its type before use.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementUnion
import org.simpleframework.xml.Root

@Root(name = "Ad", strict = false)
class Ad @JvmOverloads constructor(

    @field:ElementUnion(
        Element(name = "InLine", type = Inline::class),
        Element(name = "Wrapper", type = Wrapper::class)
    )
    var content: Any? = null,

    @field:Attribute(name = "sequence", required = false)
    var sequence: String? = null,

    @field:Attribute(name = "id", required = false)
    var id: String? = null

)
