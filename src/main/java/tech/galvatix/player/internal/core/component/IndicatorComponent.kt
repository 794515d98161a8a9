package tech.galvatix.player.internal.core.component

import tech.galvatix.player.pub.component.Component

/**
 * Компонент загрузки.
 */
public interface IndicatorComponent : Component {

    /**
     * Скрыть индикатор загрузки когда показаны контролы.
     */
    public fun doNotShowIndicatorWithControls()
}
