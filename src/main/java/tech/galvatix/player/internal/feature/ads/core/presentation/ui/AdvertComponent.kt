package tech.galvatix.player.internal.feature.ads.core.presentation.ui

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent

/**
 * Компонент, обрабатывающий события [InternalPlayerEventListener] для добавления рекламы в контент.
 */
internal interface AdvertComponent : VisualComponent, InternalPlayerEventListener
