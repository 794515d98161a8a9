/*
 * Full-screen TV channel player: it takes a channel, group id, tab id and Valvoro flag from the
 * intent, asks the playback service for playback info, then puts either a Valvoro player or a
 * Renritec player into the host container. The channel fields are shared state: onCreate fills
 * them, onChannelResult overwrites them when the channels menu returns a pick, and loadChannel and
 * showPlayerFragment read them, so they must be set before every load. DPAD-LEFT can open
 * ChannelsMenuFragment in the host, and the back callback reports the current channel, group and
 * tab as the activity result.
 */
package one.premier.presentationlayer.activities.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import gpm.tnt_premier.R
import kotlin.properties.Delegates
import valvovia.bundles.Bundles
import valvovia.channelitem.ChannelItemExtra
import valvovia.channelplayer.ChannelPlayerComposables
import valvovia.channels.Channel
import valvovia.channelsmenu.ChannelsMenuFragment
import valvovia.compat.ParcelableExtras
import valvovia.contentstate.StateController
import valvovia.databinding.ActivityChannelPlayerBinding
import valvovia.di.Injector
import valvovia.lifecycle.LifecycleScopes
import valvovia.navigation.Router
import valvovia.navigation.RouterProvider
import valvovia.pageid.PageIdMapper
import valvovia.playback.PlaybackRequest
import valvovia.playback.PlaybackService
import valvovia.playbackerrors.PlaybackUnavailableException
import valvovia.playbackinfo.PlaybackInfo
import valvovia.playbackloading.PlaybackLoader
import valvovia.playerbase.BasePlayerActivity
import valvovia.playersource.PlayerParams
import valvovia.playersource.StreamParams
import valvovia.playersource.StreamType
import valvovia.routing.ActivityRouter
import valvovia.valvoro.ValvoroPlayerFragment
import one.premier.presentationlayer.fragments.player.DefaultPlayerFragment
import one.premier.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.tvchannelsmenu.presentationlayer.model.TvChannelItem

class ChannelPlayerActivity :
    BasePlayerActivity(),
    RouterProvider {

    /**
     * Assigned only after the views are inflated; the load and error callbacks use safe calls on
     * it.
     */
    private var binding: ActivityChannelPlayerBinding? = null

    private val router = ActivityRouter(this)

    /**
     * Null when the intent carried no channel; replaced on every menu pick.
     */
    private var channel: Channel? = null
    /**
     * The notNull delegates throw IllegalStateException if read before assignment, so onCreate
     * must set them before loadChannel runs.
     */
    private var channelGroupId: Int by Delegates.notNull()
    private var isValvoroChannel: Boolean by Delegates.notNull()
    private var selectedTabId: String? = null
    /**
     * Set from the menu-close result and consumed by restoreFocus, which resets it so the
     * synthetic key is sent once per report.
     */
    private var playerControlsVisible = false

    /**
     * Both services are resolved from Injector on first use; channelService is first touched by
     * the content-state binding in onCreate.
     */
    private val playerService: PlaybackService by lazy {
        Injector.get(PlaybackService::class.java, null)
    }
    private val channelService: StateController by lazy {
        Injector.get(StateController::class.java, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityChannelPlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        with(viewBinding) {
            composeView.l()
            // The bound lambda reruns loadChannel with whatever channel fields are current at that
            // moment.
            contentState.bind(channelService) {
                loadChannel()
            }
        }
        binding = viewBinding

        // Read before loadChannel, which depends on channel and isValvoroChannel.
        channel = ParcelableExtras.get(intent, CHANNEL_PARAM_KEY, Channel::class.java)
        // Falls back to 3 when the extra is absent or was stored as null, as happens when
        // createIntent gets no group id.
        channelGroupId = intent.getIntExtra(CHANNEL_GROUP_ID_PARAM_KEY, 3)
        selectedTabId = intent.getStringExtra(CHANNEL_SELECTED_TAB_ID_KEY)
        isValvoroChannel = intent.getBooleanExtra(CHANNEL_TYPE_PARAM_KEY, false)

        loadChannel()

        supportFragmentManager.setFragmentResultListener(CHANNEL_CHANGE_RESULT_REQUEST, this, ::onChannelResult)
        // Writes the current channel, group and tab into this activity's own launching intent and
        // returns it with RESULT_OK, so the caller sees the last channel picked from the menu
        // rather than the one it launched with.
        onBackPressedDispatcher.addCallback {
            val resultIntent = intent.apply {
                putExtra(CHANNEL_ID_RESULT_KEY, channel?.channelId)
                putExtra(CHANNEL_GROUP_ID_RESULT_KEY, channelGroupId)
                putExtra(CHANNEL_SELECTED_TAB_ID_RESULT_KEY, selectedTabId)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key-up and other non-down events, and a null event, go straight to default handling.
        if (event?.action != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event)
        } else {
            return when (keyCode) {
                // Opens the channels menu over the player unless it is already shown
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    val fragments = supportFragmentManager.fragments
                    // Any menu fragment already attached means LEFT is not consumed, so a second
                    // menu is never stacked.
                    if (fragments.any { it is ChannelsMenuFragment }) {
                        false
                    } else {
                        val channelsMenu = ChannelsMenuFragment()
                        // A missing channel id or tab id is handed to the menu as an empty string.
                        ChannelsMenuFragment.setChannelGroupId(channelsMenu, channelGroupId)
                        ChannelsMenuFragment.setSelectedChannelId(channelsMenu, channel?.channelId ?: "")
                        ChannelsMenuFragment.setSelectedTabId(channelsMenu, selectedTabId ?: "")
                        val fragment = supportFragmentManager.findFragmentById(R.id.host)
                        if (fragment is ChannelsMenuFragment) {
                            false
                        } else {
                            when (fragment) {
                                is ValvoroPlayerFragment -> {
                                    // A Valvoro player opens the menu only when its controls are
                                    // visible and play, pause or subtitles has focus. Otherwise
                                    // false leaves LEFT to normal focus handling. A player without
                                    // a view also yields false.
                                    if (fragment.isControlsVisible()) {
                                        val playKeys = intArrayOf(
                                            R.id.play_button,
                                            R.id.pause_button,
                                            R.id.subtitlesButton,
                                        )
                                        val isPlayControlFocused = fragment.view?.let { view ->
                                            playKeys.any { view.findViewById<View?>(it)?.isFocused == true }
                                        } ?: return false
                                        if (isPlayControlFocused) {
                                            supportFragmentManager.beginTransaction().apply {
                                                c(channelsMenu, R.id.host)
                                                g(null)
                                                h()
                                            }
                                            true
                                        } else {
                                            false
                                        }
                                    } else {
                                        false
                                    }
                                }

                                is DefaultPlayerFragment -> {
                                    supportFragmentManager.beginTransaction().apply {
                                        c(channelsMenu, R.id.host)
                                        g(null)
                                        h()
                                    }
                                    true
                                }

                                is RenritecPlayerFragment -> {
                                    supportFragmentManager.beginTransaction().apply {
                                        c(channelsMenu, R.id.host)
                                        g(null)
                                        h()
                                    }
                                    true
                                }

                                else -> false
                            }
                        }
                    }
                }

                else -> super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered with this activity as lifecycle owner; registering again on each resume
        // replaces the earlier listener for the same key.
        supportFragmentManager.setFragmentResultListener(CLOSE_MENU_REQUEST_KEY, this, ::onPlayerControlsResult)
        supportFragmentManager.k {
            restoreFocus()
        }
    }

    /**
     * A Valvoro player that was reported to have visible controls receives a synthetic DPAD_UP
     * through its activity; a Renritec player only asks for focus, and other fragments are left
     * untouched.
     */
    private fun restoreFocus() {
        when (val fragment = supportFragmentManager.findFragmentById(R.id.host)) {
            is ValvoroPlayerFragment -> {
                if (playerControlsVisible) {
                    fragment.requireActivity().dispatchKeyEvent(
                        KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)
                    )
                    playerControlsVisible = false
                }
            }

            is RenritecPlayerFragment -> {
                fragment.requestFocus()
            }
        }
    }

    private fun onPlayerControlsResult(requestKey: String, bundle: Bundle) {
        // A result without the key reads as false, so restoreFocus then does nothing for a Valvoro
        // player.
        playerControlsVisible = bundle.getBoolean(VISIBILITY_PLAYER_CONTROLS_RESULT_KEY)
    }

    private fun onChannelResult(requestKey: String, bundle: Bundle) {
        // A result without a channel item leaves all state unchanged and triggers no reload.
        val item = bundle.getParcelable<TvChannelItem>(CHANNEL_RESULT_KEY)
            ?: return

        // needSubscription is taken from the item's Valvoro flag, the same flag that picks the
        // player type below.
        channel = Channel(
            alias = item.id,
            title = item.title,
            playerInfo = item.playerInfo.playerId,
            listItemId = item.playerInfo.listItemId,
            url = item.playerInfo.url,
            valvoroItemLinks = item.playerInfo.valvoroItemLinks,
            valvoroVodId = item.playerInfo.valvoroVodId,
            needSubscription = item.playerInfo.isValvoro,
            channelIds = item.playerInfo.channelIds,
        )
        // Group and tab come from the picked item, so both the back result and the next menu
        // opening reflect the new choice.
        channelGroupId = item.channelGroup.groupId
        selectedTabId = item.channelGroup.id
        isValvoroChannel = item.playerInfo.isValvoro

        val playerFragment =
            supportFragmentManager.findFragmentByTag(PLAYER_FRAGMENT_TAG)

        // The old player is looked up by its tag and handled in a transaction before the reload;
        // when none is registered, loading proceeds directly.
        if (playerFragment != null) {
            supportFragmentManager.beginTransaction().apply {
                l(playerFragment)
                h()
            }
        }

        loadChannel()
    }

    /**
     * Shows loading, then requests playback for the current channel's contentId, which is null
     * when there is no channel. The request is tied to this activity's lifecycle scope, and
     * success goes to showPlayerFragment while failure goes to handleError.
     */
    private fun loadChannel() {
        binding?.contentState?.setLoading(true)
        PlaybackLoader.load(
            playerService,
            PlaybackRequest.ForChannel(channel?.contentId).toParams(),
            LifecycleScopes.of(this),
            false,
            { showPlayerFragment(it) },
            { handleError(it) },
        )
    }

    /**
     * Neither branch passes the received PlaybackInfo to the player. The Valvoro branch hands over
     * the channel and tab as a ChannelItemExtra, and the other branch passes stream and channel
     * ids with the CHANNELS stream type.
     */
    private fun showPlayerFragment(data: PlaybackInfo) {
        binding?.contentState?.hideLoading()
        // On the Valvoro path channel is cast to non-null, so a null channel throws here.
        val fragment: Fragment = if (isValvoroChannel) {
            val item = ChannelItemExtra(
                channelPackage = channel as Channel,
                tabId = selectedTabId,
            )

            ValvoroPlayerFragment()
                .apply {
                    arguments = Bundles.of(ITEM_CHANNEL_KEY to item)
                }
        } else {
            RenritecPlayerFragment.newInstance(
                PlayerParams.Stream(StreamParams(channel?.streamId, channel?.channelId, StreamType.CHANNELS)),
                null
            )
        }
        replacePlayerFragment(fragment)
    }

    private fun handleError(throwable: Throwable) {
        binding?.contentState?.hideLoading()
        // Only PlaybackUnavailableException switches to the compose error content; every other
        // failure goes to the content-state error view.
        if (throwable is PlaybackUnavailableException) {
            binding?.composeView?.apply {
                visibility = View.VISIBLE
                setContent(ChannelPlayerComposables.errorContent())
            }
        } else {
            binding?.contentState?.showError(throwable)
        }
    }

    /**
     * Exposes the ActivityRouter built over this activity to code that looks up a RouterProvider.
     */
    override fun getRouter(): Router = router

    /**
     * The caller's block always runs before the back-press dispatcher is invoked.
     */
    override fun runAndGoBack(block: () -> Unit) {
        block()
        onBackPressedDispatcher.l()
    }

    public companion object {
        private const val PLAYER_FRAGMENT_TAG = "PLAYER_FRAGMENT_TAG"
        private const val CHANNEL_ID_RESULT_KEY = "channel_id_result_key"
        private const val CHANNEL_GROUP_ID_RESULT_KEY = "channel_group_id_result_key"
        private const val CHANNEL_SELECTED_TAB_ID_RESULT_KEY =
            "channel_selected_tab_id_result_key"
        private const val CHANNEL_PARAM_KEY = "channel_param_key"
        private const val CHANNEL_GROUP_ID_PARAM_KEY = "channel_group_id_param_key"
        private const val CHANNEL_PAGE_ID_PARAM_KEY = "channel_page_id_param_key"
        private const val CHANNEL_TYPE_PARAM_KEY = "channel_type_param_key"
        private const val CHANNEL_SELECTED_TAB_ID_KEY = "channel_selected_tab_id_key"
        private const val CHANNEL_CHANGE_RESULT_REQUEST = "change_channel_request_key"
        private const val CLOSE_MENU_REQUEST_KEY = "close_menu_request_key"
        private const val VISIBILITY_PLAYER_CONTROLS_RESULT_KEY = "visibility_player_controls_result_key"
        private const val CHANNEL_RESULT_KEY = "channel_result_key"
        private const val ITEM_CHANNEL_KEY = "item_channel_extra"

        /**
         * Packs every argument into one bundle under the same keys onCreate reads. When no group
         * id is given, onCreate falls back to 3, and when no tab id is given, selectedTabId stays
         * null.
         */
        public fun createIntent(
            context: Context,
            channel: Channel?,
            selectedChannelGroupId: Int? = null,
            channelPageId: Int? = null,
            isValvoroChannel: Boolean,
            selectedTabId: String? = null,
        ): Intent {
            val args = Bundles.of(
                CHANNEL_PARAM_KEY to channel,
                CHANNEL_GROUP_ID_PARAM_KEY to selectedChannelGroupId,
                CHANNEL_PAGE_ID_PARAM_KEY to PageIdMapper.map(channelPageId),
                CHANNEL_TYPE_PARAM_KEY to isValvoroChannel,
                CHANNEL_SELECTED_TAB_ID_KEY to selectedTabId,
            )
            return Intent(
                context,
                ChannelPlayerActivity::class.java,
            ).apply {
                putExtras(args)
            }
        }
    }
}
