/*
 * Gives a video id string its own distinct type.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id

import kotlin.jvm.JvmInline

/**
 * Id ролика/видео
 */
@JvmInline
value class VideoId(val value: String) {
    /**
     * Yields the bare id, so string templates show it unchanged.
     */
    override fun toString(): String = value
}
