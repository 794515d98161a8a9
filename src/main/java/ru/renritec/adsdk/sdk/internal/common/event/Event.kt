package ru.renritec.adsdk.sdk.internal.common.event

/**
 * Маркер для события, которое ходит по шине [ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus]
 */
interface Event
