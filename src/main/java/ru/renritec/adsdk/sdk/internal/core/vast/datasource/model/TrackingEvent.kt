/*
 * Maps a Tracking element. The event attribute is kept as a raw string naming the trigger, and the
 * element's text body becomes url.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "Tracking", strict = false)
class TrackingEvent @JvmOverloads constructor(

    @field:Attribute(name = "event", required = false)
    var eventType: String? = null,

    @field:Text(data = true, required = false)
    var url: String? = null

)
