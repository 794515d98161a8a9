/*
 * Restricts annotated strings to the caption formats the player handles; SRT is the only one
 * defined.
 */
package tech.galvatix.player.components.captions

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Caption file format.
 */
@StringDef(
    CaptionFormat.SRT
)
/**
 * Runtime retention keeps the annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
internal annotation class CaptionFormat {
    companion object {
        /**
         * SRT subtitle format
         */
        const val SRT = "srt"
    }
}
