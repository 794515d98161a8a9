/*
 * Holds the text body of an Error element as url, which is left null when the body is absent.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "Error", strict = false)
class Error @JvmOverloads constructor(

    @field:Text(data = true, required = false)
    var url: String? = null

)
