/*
 * Hosts the player as a single tagged fragment, exposes it as a PlayerFacade, reads launch data
 * from the intent and keeps the screen on. The fragment tag ties together adding, removing, lookup
 * and clearing, and every player lookup goes through findFragmentByTag. A fragment result under
 * KEY_PLAYER_RESULT closes the player and finishes the activity with that result.
 */
package one.premier.features.player.presentation

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import gpm.premier.component.presentationlayer.activities.AbstractActivity
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.keepscreen.KeepScreenManager

abstract class BasePlayerActivity : AbstractActivity(), PlayerContainer {

    private val keepScreenManager = KeepScreenManager()

    @IdRes
    abstract fun getFragmentContainerId(): Int

    /**
     * replace drops any fragment already in the container, so the container holds at most one
     * player fragment under the tag.
     */
    fun addPlayerFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(getFragmentContainerId(), fragment, PLAYER_FRAGMENT_TAG)
            .commit()
    }

    fun removePlayerFragment() {
        getPlayerFragment()?.let { playerFragment ->
            supportFragmentManager.beginTransaction()
                .remove(playerFragment)
                .commit()
        }
    }

    /**
     * setResult runs inside the release callback, which closePlayer calls before finish, so the
     * result is set before the activity finishes.
     */
    fun subscribeToPlayerResult() {
        supportFragmentManager.setFragmentResultListener("KEY_PLAYER_RESULT", this) { _, result ->
            closePlayer {
                setResult(RESULT_OK, Intent().apply { putExtras(result) })
            }
        }
    }

    override fun closePlayer(releasePlayer: () -> Unit) {
        releasePlayer()
        finish()
    }

    override fun getKeepScreenManager(): KeepScreenManager {
        return keepScreenManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The manager is attached on each resume and detached on stop, so it stays attached from
     * resume until the activity stops.
     */
    override fun onResume() {
        super.onResume()
        getKeepScreenManager().attach(this)
    }

    override fun onStop() {
        getKeepScreenManager().detach()
        super.onStop()
    }

    /**
     * Returns true only when the KEY_APP_VERSION extra equals buildVersionName. A missing extra
     * gives null, which never equals the string, and any exception while reading the intent yields
     * false.
     */
    fun checkIntent(buildVersionName: String): Boolean {
        return runCatching {
            intent.getStringExtra("KEY_APP_VERSION") == buildVersionName
        }.getOrDefault(false)
    }

    fun clearData(shouldReleasePlayer: Boolean = true) {
        // A null fragment, or one that is not a PlayerFacade, fails the is check, so nothing is
        // cleared.
        getPlayerFragment().let { fragment ->
            if (fragment is PlayerFacade) {
                fragment.clearData(shouldReleasePlayer)
            }
        }
    }

    fun getMediaContentSource(): MediaContentSource? {
        // Returns null when the extra is absent or is not a MediaContentSource.
        return IntentCompat.getSerializableExtra(intent, "KEY_MEDIA_CONTENT_SOURCE", MediaContentSource::class.java)
    }

    fun getMediaLaunchOptions(): MediaLaunchOptions? {
        return IntentCompat.getSerializableExtra(intent, "KEY_MEDIA_LAUNCH_OPTIONS_V2", MediaLaunchOptions::class.java)
    }

    override fun getPlayer(): PlayerFacade? {
        val playerFragment = getPlayerFragment()
        if (playerFragment is PlayerFacade) {
            return playerFragment
        }
        return null
    }

    fun getPlayerFragment(): Fragment? = supportFragmentManager.findFragmentByTag(PLAYER_FRAGMENT_TAG)

    companion object {
        private const val PLAYER_FRAGMENT_TAG = "PLAYER_FRAGMENT_TAG"
    }
}
