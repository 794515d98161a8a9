/*
 * Sealed common type of the events an ad engine emits.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event

import ru.renritec.adsdk.sdk.internal.common.event.Event

internal sealed interface AdEngineEvent : Event
