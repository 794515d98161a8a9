package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

data class AppConfig(

  @SerializedName("share")
  val share: Share? = null
){
  data class Share(
          @SerializedName("isShowShare")
          val isShowShare  :kotlin.Boolean? = null,
          @SerializedName("showMessage")
          val showMessage  :String?     = null,
          @SerializedName("showLink")
          val showLink     :String?     = null,
          @SerializedName("shareBtn")
          val shareBtn     :ActionBtn?   = null,
          @SerializedName("dialog")
          val dialog       :Dialog?     = null,
          @SerializedName("video")
          val video        :Video?      = null
  ) {
    companion object {
      const val PLACEHOLDER_SEASON = "{season_number}"
      const val PLACEHOLDER_VIDEO_ID = "{uma_video_id}"
      const val PLACEHOLDER_SHOW_ID = "{uma_show_id}"
    }

    fun getShowFullSharedMessage(umaFilmId: String): String {
      val message = showMessage ?: ""
      // Message and link are joined with no separator, so any spacing must be in the config text.
      // For example, "Watch " with "x/{uma_show_id}" and id "42" gives "Watch x/42". A missing
      // part becomes empty.
      val link = showLink?.replace(PLACEHOLDER_SHOW_ID, umaFilmId) ?: ""
      return "$message$link"
    }

    fun getVideoFullSharedMessage(umaFilmId: String, seasonNumber: Int, umaVideoId: String): String {
      // Without a video block the result is empty, even when showMessage and showLink are set; the
      // show-level text is not used as a fallback.
      val videoMessage = video ?: return ""
      val message = videoMessage.message ?: ""
      // Every occurrence of each placeholder is replaced.
      val link = videoMessage.link
        ?.replace(PLACEHOLDER_SHOW_ID, umaFilmId)
        ?.replace(PLACEHOLDER_SEASON, seasonNumber.toString())
        ?.replace(PLACEHOLDER_VIDEO_ID, umaVideoId)
        ?: ""

      return "$message$link"
    }

    data class ActionBtn(
            @SerializedName("text")
            val text: String? = null,
            @SerializedName("icon")
            val icon: String? = null
    ) {
      companion object {
        const val IC_SHARE = "ic_share"
      }
    }

    data class Dialog(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("positiveBtn")
            val positiveBtn: String? = null
    )

    data class Video(
      @SerializedName("message")
      val message: String? = null,
      @SerializedName("link")
      val link: String? = null
    )
  }
}
