/*
 * Describes one advert entry from the JSON response and implements the public Advert interface,
 * which exposes its name, URL template and timeouts.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

/**
 * The start, count, delay and onlyFire properties are extra to the interface, and xmlTimeout and
 * adTimeout have no defaults.
 */
data class Advert(

  @b("name")
  override val name: String = "",

  @b("url_template")
  override val urlTemplate: String = "",

  @b("start")
  val start: Double = 0.0,

  @b("count")
  val count: Int = 0,

  @b("delay")
  val delay: Double = 0.0,

  @b("only_fire")
  val onlyFire: Boolean = false,

  @b("xmltimeout")
  override val xmlTimeout: Double?,

  @b("adtimeout")
  override val adTimeout: Double?

) : tech.galvatix.player.pub.component.advert.Advert
