/*
 * Marker type that groups the loader's Media3 events under Event.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event

import ru.renritec.adsdk.sdk.internal.common.event.Event

internal interface Media3Event : Event
