/*
 * Gives the base advert view contract a feature-local name without adding members.
 */
package tech.galvatix.player.internal.feature.ads.core.ui

import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView

internal interface AdvertView : BaseAdvertView
