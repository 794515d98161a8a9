/*
 * Holds one cue point that Gson maps from snake_case JSON keys. It carries a time, chapter and
 * overlay labels, and navigation and seek flags, and every field is nullable.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The time field defaults to 0 while every other field defaults to null, so a no-argument instance
 * has a zero time.
 */
data class CuePointDto(
      @SerializedName("time")
      val time: Long? = 0,
      @SerializedName("chapter_type")
      val chapterType: String? = null,
      @SerializedName("name")
      val name: String? = null,
      @SerializedName("show_navigation")
      val showNavigation: Boolean? = null,
      @SerializedName("forbid_seek")
      val forbidSeek: Boolean? = null,

      @SerializedName("chapter_title")
      val chapterTitle: String? = null,
      @SerializedName("overlay_title")
      val overlayTitle: String? = null,
      @SerializedName("overlay_url")
      val overlayUrl: String? = null
): Serializable {
      companion object {
            private const val serialVersionUID: Long = 1
      }
}
