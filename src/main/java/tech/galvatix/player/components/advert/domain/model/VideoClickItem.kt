package tech.galvatix.player.components.advert.domain.model

/** Single click element of [VideoClick]. */
class VideoClickItem(val id: String?, val url: String)
