/*
 * Root of a parsed VAST response. Ad and top-level Error elements are gathered into one mixed
 * list, so consumers must check each item's type.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.ElementListUnion
import org.simpleframework.xml.Root

@Root(name = "VAST", strict = false)
class VastXML @JvmOverloads constructor(

    @field:ElementListUnion(
        ElementList(inline = true, name = "Ad", required = false, type = Ad::class),
        ElementList(inline = true, name = "Error", required = false, type = Error::class)
    )
    var vast: List<Any>? = null

)
