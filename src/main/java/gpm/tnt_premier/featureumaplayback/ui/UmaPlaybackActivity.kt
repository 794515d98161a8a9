/*
 * Hosts the playback screen: initUx reads a content string, a start time and a fullscreen flag
 * from the launching intent, wraps them in UmaPlaybackParams and shows a UmaPlaybackFragment in
 * the container. inject separately binds a params instance, built from the same extras, into the
 * injection module.
 */
package gpm.tnt_premier.featureUmaPlayback.ui

import android.os.Bundle
import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams
import gpm.tnt_premier.navigation.FlowNavigator
import ru.terrakok.cicerone.Navigator
import toothpick.config.Module

class UmaPlaybackActivity : BaseActivity() {

    companion object {
        const val EXTRA = "extra"
        const val EXTRA_TIME = "extra_time"
        const val EXTRA_FULLSCREEN = "extra_fullscreen"
    }

    lateinit var extraParam: String

    lateinit var extraTimeParam: String

    var extraFullScreen = false

    override val layout = gpm.tnt_premier.featureUmaPlayback.R.layout.activity_uma_playback

    override val shouldEnableSecure: Boolean = true

    override val shouldForceOrientation: Boolean = false

    override val navigator: Navigator
        get() = FlowNavigator(this)

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        extraParam = intent?.extras?.getString(EXTRA) ?: ""
        // Bundle.getLong yields 0 when the key is absent, and the string form is parsed back to a
        // Long when the params are built.
        extraTimeParam = (intent?.extras?.getLong(EXTRA_TIME) ?: 0L).toString()
        extraFullScreen = intent?.extras?.getBoolean(EXTRA_FULLSCREEN) ?: false
        val screenArgs = UmaPlaybackParams(extraParam, extraTimeParam.toLong(), extraFullScreen)
        val fragment = UmaPlaybackFragment.newInstance(screenArgs, null)
        val fragmentManager = supportFragmentManager

        // replace swaps out any fragment already held by umaPlayerContainer.
        fragmentManager
            .beginTransaction()
            .replace(gpm.tnt_premier.featureUmaPlayback.R.id.umaPlayerContainer, fragment)
            .commit()
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The lambda receives the Module and binds UmaPlaybackParams, so injected targets get
        // these values.
        super.inject(target, scopesName, {
            // The fullscreen flag is not passed here, unlike the params built in initUx.
            val screenArgs = UmaPlaybackParams(intent.extras?.getString(EXTRA) ?: "", intent.extras?.getLong(EXTRA_TIME))
            it.bind(UmaPlaybackParams::class.java).toInstance(screenArgs)
        }, isShouldBeClosed)
    }
}
