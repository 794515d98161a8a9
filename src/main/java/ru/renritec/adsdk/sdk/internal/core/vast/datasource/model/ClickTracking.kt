/*
 * Holds the text body of a ClickTracking element as url, which stays null when the body is absent.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "ClickTracking", strict = false)
class ClickTracking @JvmOverloads constructor(

    @field:Text(data = true, required = false)
    var url: String? = null

)
