/*
 * Base fragment that ties the TV player to the fragment lifecycle. Config and components come from
 * the constructor, while the listener and controllers are injected. Each lifecycle callback first
 * calls super and then forwards to the component controller or the lifecycle listener. onAttach
 * applies the config, onViewCreated inserts the component container and registers the components,
 * and the start/stop pair uses a flag to prepare the player again after it was stopped.
 */
package tech.galvatix.player.leanback.pub

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import javax.inject.Inject
import valvovia.s2.b
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener
import tech.galvatix.player.internal.feature.debug.VolumeChangeReceiver
import tech.galvatix.player.leanback.internal.core.AbstractTvComponentController
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController

/**
 * Base class for UMA Fragment.
 */
abstract class AbstractUmaPlayerFragment : b, TvUmaPlayer {

    internal abstract val componentController: AbstractTvComponentController

    private val config: TvUmaConfig

    final override val components: List<Component>

    /**
     * Set in onStop and cleared in onStart after preparing, so the first start does not prepare
     * the player but every start after a stop does.
     */
    private var playerNeedsPrepare: Boolean = false
    private val volumeChangeReceiver: VolumeChangeReceiver = VolumeChangeReceiver()

    @set:Inject
    internal lateinit var lifecycleListener: UmaFragmentLifecycleListener

    @set:Inject
    override lateinit var playerController: PlayerController

    @set:Inject
    override lateinit var advertPlayerController: AdvertPlayerController

    /**
     * The no-argument form uses the default TV config and no components.
     */
    constructor() : this(TvUmaConfig.default(), null)

    /**
     * Constructor for a new AbstractUmaPlayerFragment.
     */
    constructor(
        config: TvUmaConfig,
        components: List<Component>?
    ) : super() {
        this.config = config
        this.components = components ?: emptyList()
    }

    /**
     * Return `true` if UMA's right menu is in focus. `false` otherwise.
     */
    override fun isRightMenuFocused(): Boolean {
        return componentController.isFocusOnRightMenu()
    }

    //----------
    // LIFECYCLE METHODS
    //----------
    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)

        componentController.setupMarkupComponent(config)

        val controller = playerController
        // Only an UmaPlayerController receives the config; any other controller implementation is
        // left as injected.
        if (controller as? UmaPlayerController ==  null) return
        (controller as UmaPlayerController).setConfig(config)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()

        lifecycleListener.notifyOnDestroyView()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        lifecycleListener.notifyOnPause()

        // Unregisters the receiver registered in onResume, keeping the two calls paired.
        activity?.unregisterReceiver(volumeChangeReceiver)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        lifecycleListener.notifyOnResume()

        activity?.registerReceiver(volumeChangeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    }

    @CallSuper
    override fun onStart() {
        super.onStart()

        if (playerNeedsPrepare) {
            componentController.preparePlayer()
            playerNeedsPrepare = false
        }

        lifecycleListener.notifyOnStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()


        // Marks the player for preparation on the next onStart, since it is stopped just below.
        playerNeedsPrepare = true

        componentController.stopPlayer()

        lifecycleListener.notifyOnStop()
    }

    //----------
    // COMPONENT OVERRIDES
    //----------

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBarManager.a()

        (view as? ViewGroup)?.addView(componentController.componentContainer, 0)

        // Components are registered before the ready notification is sent.
        componentController.run {
            registerComponents(config, components)
            notifyComponentsReady()
        }
    }

    @CallSuper
    override fun setTitles(title: String?, subtitle: String?) {
        componentController.setVideoInfo(title, subtitle)
    }

    fun onSubtitlesAndAudioMenuClosed() {
        componentController.componentEventManager.notify(item = 10084)
    }
}
