package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Открыть страницу избранное
 */
@Suppress("unused")
object MineOpen : AbstractEvent("mine_open")
