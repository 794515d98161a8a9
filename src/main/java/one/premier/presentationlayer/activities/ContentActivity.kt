/*
 * Content details screen. createIntent packs a ContentInitData and an optional VideoData into the
 * intent, and onCreate moves them into the arguments of a ContentDetailsComposeFragment under
 * different keys. The activity also serves as router holder and attaches an ActivityTracker. It
 * delegates TooltipCallback to an injector-provided implementation obtained when the activity
 * object is constructed, then calls its create after setup. The featureFlag it reports comes from
 * a lazily resolved FeatureConfig.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import gpm.tnt_premier.R
import valvovia.base.BaseActivity
import valvovia.config.FeatureConfig
import valvovia.content.ContentInitData
import valvovia.di.Injector
import valvovia.navigation.RouterHolder
import valvovia.routing.AppRouter
import valvovia.tooltip.TooltipCallback
import valvovia.tracking.ActivityTracker
import valvovia.video.VideoData
import one.premier.presentationlayer.fragments.ContentDetailsComposeFragment

internal class ContentActivity : BaseActivity(), RouterHolder,
    TooltipCallback by Injector.getInstance(TooltipCallback::class.java, null) {

    private val tracker = ActivityTracker()
    private val componentLazy = lazy { Injector.getInstance(FeatureConfig::class.java, null) }
    private val router = AppRouter(this)

    override fun router() = router

    // Отключаем анимацию при закрытии Activity.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // This must run before super.onBackPressed, which finishes the activity, so that the zero
        // transitions apply to that close.
        overridePendingTransition(0, 0)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        if (savedInstanceState == null) {
            // Either value can be null. videoData is absent when the intent comes from
            // createIntentWithoutVideo, and the null is then stored in the fragment bundle.
            val data = IntentCompat.getSerializableExtra(intent, INIT_DATA, ContentInitData::class.java)
            val videoData = IntentCompat.getSerializableExtra(intent, VIDEO_DATA, VideoData::class.java)

            val transaction = supportFragmentManager.beginTransaction()
            // Intent keys and fragment keys differ: initData becomes EXTRAS.INIT_DATA and
            // VIDEO_DATA becomes EXTRAS_VIDEO_DATA.
            val args = Bundle().apply {
                putSerializable(EXTRAS_INIT_DATA, data)
                putSerializable(EXTRAS_VIDEO_DATA, videoData)
            }
            val fragment = ContentDetailsComposeFragment().apply {
                arguments = args
            }
            transaction.replace(R.id.host, fragment, "ContentDetailsComposeFragment")
            transaction.commit()
        }
        // Unlike the fragment setup above, this runs on every creation, including after
        // recreation. create(this) comes from the delegated TooltipCallback.
        tracker.attach(this)
        create(this)
    }

    override fun featureFlag() = componentLazy.value.isEnabled()

    companion object {

        private const val INIT_DATA = "initData"
        private const val VIDEO_DATA = "VIDEO_DATA"
        private const val EXTRAS_INIT_DATA = "EXTRAS.INIT_DATA"
        private const val EXTRAS_VIDEO_DATA = "EXTRAS_VIDEO_DATA"

        fun createIntent(
            context: Context,
            initData: ContentInitData,
            videoData: VideoData?
        ) = Intent(context, ContentActivity::class.java).apply {
            putExtra(INIT_DATA, initData)
            // When no video is given, the extra is left out rather than stored as null.
            videoData?.also { data -> putExtra(VIDEO_DATA, data) }
        }

        fun createIntentWithoutVideo(
            context: Context,
            initData: ContentInitData
        ) = createIntent(context, initData, videoData = null)
    }
}
