/*
 * Runtime-retained annotation for types and classes whose companion holds three int codes, 0 to 2,
 * for play, pause and repeat.
 */
package tech.galvatix.player.components.controlpanel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
internal annotation class CentralButtonType {
    companion object {
        const val PLAY = 0
        const val PAUSE = 1
        const val REPEAT = 2
    }
}
