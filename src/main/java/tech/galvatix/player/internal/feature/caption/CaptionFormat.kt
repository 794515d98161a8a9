/*
 * Runtime-retained annotation whose companion holds the srt format name as a constant.
 */
package tech.galvatix.player.internal.feature.caption

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class CaptionFormat {
    companion object {
        const val SRT = "srt"
    }
}
