package ru.renritec.player.ui.timebar.common.api

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Функция рисования компонента таймбара.
 */
@Immutable
fun interface TimebarComponentDrawer {

    /**
     * Рисует компонент таймбара.
     *
     * @param scope область рисования.
     * @param stateInfo информация о состоянии таймбара.
     */
    fun draw(scope: DrawScope, stateInfo: TimebarStateInfo)
}
