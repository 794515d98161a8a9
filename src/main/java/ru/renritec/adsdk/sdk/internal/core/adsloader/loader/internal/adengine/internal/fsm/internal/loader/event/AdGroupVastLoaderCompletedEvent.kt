/*
 * Event type with no fields, so only its type tells the state machine anything.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event

internal class AdGroupVastLoaderCompletedEvent : AdGroupVastLoaderEvent
