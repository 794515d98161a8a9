package tech.galvatix.player.pub.component.advert

import tech.galvatix.player.pub.component.VisualComponent

/**
 * Маркер visual advert component.
 */
public interface VisualAdvertComponent : VisualComponent
