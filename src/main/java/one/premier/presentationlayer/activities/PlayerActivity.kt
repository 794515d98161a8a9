/*
 * Plays video by building a player fragment from the launch intent and pushing a new one for each
 * later intent. createIntent marks intents with data version 2, and onCreate finishes for any
 * intent without that version before the layout is set. showVideoFragment first uses a VideoData
 * extra, turning its type string and id into a MediaContentSource with playback params. Without
 * VideoData it falls back to a MediaContentSource extra. Back presses go to the last fragment
 * first when it can handle them.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import gpm.tnt_premier.R
import valvovia.activitylisteners.VideoDataResultListener
import valvovia.activitynavigation.ActivityNavigator
import valvovia.backpress.BackPressHandler
import valvovia.mediacontent.MediaContentModel
import valvovia.mediacontent.MediaContentSource
import valvovia.mediacontent.MediaModelType
import valvovia.mediacontent.PlaybackParams
import valvovia.navigation.Navigator
import valvovia.navigation.NavigatorOwner
import valvovia.playeractivity.BasePlayerActivity
import valvovia.videodata.VideoData
import one.premier.presentationlayer.fragments.player.RenritecPlayerFragment

/**
 * Класс, реализующий абстракцию окна воспроизведения видео
 *
 */
class PlayerActivity : BasePlayerActivity(), NavigatorOwner {

    companion object {
        fun createIntent(context: Context?, data: VideoData?, modelTag: String?): Intent {
            return Intent(context, PlayerActivity::class.java).apply {
                putExtra("video_data_version", 2)
                putExtra("EXTRAS_VIDEO_DATA", data)
                putExtra("EXTRAS_MODEL_TAG", modelTag)
            }
        }
    }

    private val navigator = ActivityNavigator(this)
    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish and return come before setContentView, so a rejected intent never shows the
        // player layout and never registers the result listener.
        if (!checkVideoVersion()) {
            finish()
            return
        }
        setContentView(R.layout.activity_player)

        // After recreation the fragment manager restores the fragments, so no second player is
        // pushed.
        if (savedInstanceState == null) {
            showVideoFragment()
        }

        // Registered on every creation, including recreation, so results under "EXTRAS_VIDEO_DATA"
        // keep reaching VideoDataResultListener.
        supportFragmentManager.setFragmentResultListener(
            "EXTRAS_VIDEO_DATA",
            this,
            VideoDataResultListener(this)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Each new intent produces a new player fragment, built from the intent just set and
        // passed to pushFragment.
        showVideoFragment()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Takes the last entry in the fragment manager's list, or null if the list is empty. If
        // the handler returns false, or the fragment is not a BackPressHandler, the default back
        // behaviour runs.
        val fragment = supportFragmentManager.fragments.lastOrNull()
        // Если активити содержит несколько фрагментов, производим поочередную обработку
        if (fragment is BackPressHandler && fragment.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    // Only intents built with the supported internal version are accepted
    private fun checkVideoVersion(): Boolean {
        return runCatching {
            // A missing extra reads as 0 and fails the check. runCatching also turns any exception
            // thrown while reading the extras into false.
            intent.getIntExtra("video_data_version", 0) == 2
        }.getOrDefault(false)
    }

    private fun showVideoFragment() {
        val videoData = IntentCompat.getSerializableExtra(intent, "EXTRAS_VIDEO_DATA", VideoData::class.java)

        // For example, type "DOWNLOAD" becomes a MediaContentModel with the same id and
        // MediaModelType.DOWNLOAD, wrapped in Content. Any type other than the three listed throws
        // IllegalStateException from error().
        val source = videoData?.run {
            val modelType =
                when (type) {
                    "COMMON" -> MediaModelType.COMMON
                    "DOWNLOAD" -> MediaModelType.DOWNLOAD
                    "CHANNELS" -> MediaModelType.CHANNELS
                    else -> error("UnknownType")
                }

            val mediaContentModel = MediaContentModel(
                id = id,
                type = modelType,
            )

            MediaContentSource.Content(mediaContentModel)
        } ?: IntentCompat.getSerializableExtra(
            intent,
            "EXTRAS_MEDIA_CONTENT_SOURCE",
            MediaContentSource::class.java
        )

        // Start position and autoplay come only from VideoData. For the fallback source,
        // showPlayer is null, and source is also null when neither extra is present.
        val showPlayer = videoData?.run { PlaybackParams(startPosition, autoPlay) }

        val player = RenritecPlayerFragment.newInstance(source, showPlayer)
        pushFragment(player)
    }
}
