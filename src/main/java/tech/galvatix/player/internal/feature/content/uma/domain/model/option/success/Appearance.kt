/*
 * Holds the player's appearance settings parsed from JSON. Each property is a nullable flag, time
 * or string read from the key named in its annotation, and none can change after construction.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

/**
 * A Kotlin caller must pass showTitle, showTitleOnFullScreen, showBackButton and showSeasonsMenu
 * because they have no defaults. The property showButtonNextSeriesTime is read from the key
 * show_button_watch_next_time.
 */
class Appearance(

  @b("referer")
  val referer: String? = null,

  @b("color")
  val color: String? = null,

  @b("extended_auto_start")
  val extendedAutoStart: String? = null,

  @b("show_age_restriction")
  val showAgeRestriction: Boolean? = null,

  @b("show_age_restriction_time")
  val showAgeRestrictionTime: Int? = null,

  @b("allow_thumbnail_preview")
  val allowThumbnailPreview: Boolean? = null,

  @b("show_button_watch_next_time")
  val showButtonNextSeriesTime: Int? = null,

  @b("step_thumbnail_preview")
  val stepThumbnailPreview: Int? = null,

  @b("frequency_thumbnail_preview")
  val frequencyThumbnailPreview: Long? = null,

  @b("show_crop_video_button")
  val showCropVideoButton: Boolean? = null,

  @b("show_title")
  val showTitle: Boolean?,

  @b("show_title_on_fullscreen")
  val showTitleOnFullScreen: Boolean?,

  @b("show_restriction_notices")
  val showRestrictionNotices: Boolean? = null,

  @b("show_back_button")
  val showBackButton: Boolean?,

  @b("show_restriction_notices_time")
  val showRestrictionNoticesTime: Int? = null,


  @b("seasons_series_menu_parameters")
  val seasonsSeriesMenuParameters: String? = null,

  @b("show_seasons_menu")
  val showSeasonsMenu: Boolean?,

  )
