/*
 * Maps an Extension element to its optional type attribute and its raw text body. Both are null
 * when absent, and unknown children are ignored.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "Extension", strict = false)
class Extension @JvmOverloads constructor(

    @field:Attribute(name = "type", required = false)
    var type: String? = null,

    @field:Text(data = true, required = false)
    var data: String? = null

)
