/*
 * Displays an advert on the TV as a fragment that implements BaseAdvertView and is driven by a
 * TvAdvertViewPresenter. The fragment passes lifecycle events, button clicks and focus changes to
 * the presenter. The presenter calls back into the view methods to switch between the
 * ExoPlayer-based VAST view and the VPAID view, update the timer line, and show the skip controls.
 * Pass-through counts, the domain and the Vpaid are only stored by their setters. They take effect
 * on the next updateDuration or showVpaid call, so the setters must run first. A global focus
 * listener keeps focus on three control ids.
 */
package tech.galvatix.player.leanback.internal.feature.ads.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import java.text.DateFormat
import java.util.Date
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaAdvertViewBinding
import tech.galvatix.player.internal.core.extension.color
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.hideWithCheck
import tech.galvatix.player.internal.core.utils.showWithCheck
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vpaid
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter

/** Class for displaying an advert and some related UI (Play/Pause button, Skip button and so on) on the TV screen. */
internal class TvAdvertFragment : Fragment(), BaseAdvertView {

    /**
     * When true, updateDuration wraps the formatted time in the uma_ad_with_time string before
     * adding pass-through and domain parts.
     */
    override var isShowTimerText: Boolean = false

    /**
     * Stays null until switchToVpaidPlayer sets it to true or switchToVastPlayer sets it to false.
     */
    override var isVpaidPlayer: Boolean? = null

    /**
     * Set only by newInstance and not saved in the arguments, so it is null after the system
     * re-creates the fragment; onCreateView then removes the fragment.
     */
    private var presenter: TvAdvertViewPresenter? = null
    private var binding: UmaAdvertViewBinding? = null
    /**
     * Picked once from the first duration given to updateDuration and reused, so later durations
     * keep that pattern.
     */
    private var dateFormat: DateFormat? = null
    private var adDomain: String? = null
    /**
     * Assigned in onCreateView; reading it earlier (for example in showVideoAfterAdvert) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var advertType: String

    /**
     * Null means no pass-through part is shown; filled by showPassThrough and cleared by
     * hidePassThrough.
     */
    private var passThroughCurrent: Int? = null
    private var passThroughTotal: Int? = null
    private var vpaid: Vpaid? = null
    /**
     * Lets onStart call presenter.onStart only on a restart that follows onStop, not on the first
     * start.
     */
    private var wasStopped = false

    /**
     * The only ids allowed to hold focus; any other newly focused view sends focus back to the
     * center play image.
     */
    private val focusableViewIds =
        arrayOf(R.id.uma_skip_ad_layout, R.id.uma_disable_advert, R.id.uma_center_play_image)

    /**
     * Shared by the center play image and, after switchToVastPlayer, the disable-advert button.
     */
    private val buttonFocusListener = View.OnFocusChangeListener { _, _ ->
        presenter?.onButtonFocusChanged()
    }

    // Keeps the focus on the advert controls, returning it to the play button when it leaves them
    private val globalFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        if (newFocus != null && newFocus.id !in focusableViewIds) {
            binding?.umaCenterPlayImage?.requestFocus()
        } else if (oldFocus?.id == R.id.uma_center_play_image &&
            binding?.umaSkipAdLayout?.visibility != View.VISIBLE &&
            binding?.umaDisableAdvert?.visibility != View.VISIBLE
        ) {
            // Focus left the play button while neither the skip nor the disable button is visible,
            // so nothing else can take it and it goes back to play.
            binding?.umaCenterPlayImage?.requestFocus()
        }
        // Runs after every global focus change, including the focus moves requested above.
        presenter?.onButtonFocusChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a presenter the fragment cannot work, so it removes itself and creates no view.
        if (presenter == null) {
            hide()
            return null
        }
        binding = UmaAdvertViewBinding.inflate(inflater, container, false)
        // newInstance stores this with putSerializable; getBoolean still reads the Boolean, and a
        // missing key gives false.
        val enableDisableAdvertButton = arguments?.getBoolean(HAS_DISABLE_ADVERT_BUTTON) ?: false
        binding?.umaDisableAdvert?.apply {
            // INVISIBLE keeps the button's space; showSkipAd and switchToVpaidPlayer check this
            // visibility later.
            this.visibility = if (!enableDisableAdvertButton) View.INVISIBLE else View.VISIBLE
            this.setOnClickListener {
                presenter?.onDisablePressed()
            }
        }
        advertType = arguments?.getString(ADVERT_TYPE) ?: PREROLL_TYPE
        binding?.umaCenterPlayImage?.setOnClickListener {
            presenter?.onPlayButtonPressed()
        }
        binding?.umaCenterPlayImage?.onFocusChangeListener = buttonFocusListener
        binding?.vastPlayerView?.setFirstFrameListener {
            presenter?.onRenderedFirstFrame()
        }
        // The view is handed to the presenter only after the binding exists, so its callbacks find
        // inflated views.
        presenter?.setView(this)
        // Removed again in onDestroyView, so a new view does not stack listeners.
        binding?.root?.viewTreeObserver?.addOnGlobalFocusChangeListener(globalFocusListener)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Example: first start, false, nothing sent; after onStop then onStart, presenter.onStart
        // runs once and the flag resets.
        if (wasStopped) {
            presenter?.onStart()
            wasStopped = false
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        presenter?.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        binding?.umaDisableAdvert?.onFocusChangeListener = null
        binding?.umaCenterPlayImage?.onFocusChangeListener = null
        binding?.root?.viewTreeObserver?.removeOnGlobalFocusChangeListener(globalFocusListener)
        // The presenter is released on every view destruction, after the focus listeners are
        // detached.
        presenter?.release()
        super.onDestroyView()
    }

    override fun setPlayer(player: ExoPlayer) {
        binding?.vastPlayerView?.setExoPlayer(player)
    }

    override fun resetPlayer() {
        binding?.vastPlayerView?.setExoPlayer(null)
    }

    override fun showVpaid() {
        // Does nothing unless both the presenter's callback and a Vpaid from setVpaid are present.
        val vpaidCallback = presenter?.vpaidCallback ?: return
        val vpaidValue = vpaid ?: return
        binding?.vpaidPlayerView?.setVpaid(vpaidValue.url, vpaidValue.params, vpaidCallback)
    }

    override fun cancelVpaidTimer() {
        if (vpaid != null) {
            binding?.vpaidPlayerView?.cancelTimer()
        }
    }

    override fun resetVpaid() {
        if (vpaid != null) {
            binding?.vpaidPlayerView?.resetContent()
        }
    }

    /**
     * Through text has no TV display, so this and hideThrough are no-ops.
     */
    override fun showThrough(throughText: String?) {
    }

    override fun hideThrough() {
    }

    /**
     * Displays passThrough info.
     *
     * @param current number of passThrough we are on now
     * @param total number of total passThroughs
     */
    override fun showPassThrough(current: Int, total: Int) {
        // Only stored; the text appears on the next updateDuration.
        passThroughCurrent = current
        passThroughTotal = total
    }

    override fun hidePassThrough() {
        passThroughCurrent = null
        passThroughTotal = null
    }

    override fun updateDuration(duration: Long) {
        // The ?: keeps the first format, so only the first call's duration chooses it.
        dateFormat = dateFormat ?: TimeFormat.forLength(duration)
        val formattedDuration = dateFormat?.format(Date(duration)) ?: return
        var advertTimerTextWithDuration = formattedDuration
        if (isShowTimerText) {
            advertTimerTextWithDuration = resources.getString(R.string.uma_ad_with_time, advertTimerTextWithDuration)
        }
        // A total of 0 counts as no pass-through. Example: current 2, total 3 gives the timer
        // text, the separator, then uma_pass_through filled with 2 and 3.
        if (passThroughTotal != null && passThroughTotal != 0) {
            val passThrough = resources.getString(R.string.uma_pass_through, passThroughCurrent, passThroughTotal)
            binding?.umaAdText?.text = resources.getString(R.string.uma_ad_text_separator,
                advertTimerTextWithDuration,
                passThrough)
        } else {
            binding?.umaAdText?.text = advertTimerTextWithDuration
        }
        // The domain is appended last, after the timer and any pass-through part.
        if (adDomain != null && !adDomain.isNullOrBlank()) {
            binding?.umaAdText?.apply {
                text = resources.getString(R.string.uma_ad_text_separator, this.text, adDomain)
            }
        }
    }

    override fun updateDomain(adDomain: String?) {
        this.adDomain = adDomain
    }

    override fun hideDomain() {
        this.adDomain = null
    }

    /**
     * Play/pause state is shown through updatePlayButton instead, so this is a no-op.
     */
    override fun playPauseAd(isPause: Boolean) {
    }

    override fun showDuration() {
        binding?.umaAdText?.visibility = View.VISIBLE
    }

    override fun hideSkip() {
        binding?.umaSkipAdLayout?.let {
            hideWithCheck(it)
        }
    }

    override fun showSkipAd() {
        // With no visible disable button, every direction from the play image leads to the skip
        // button.
        val hasDisable = binding?.umaDisableAdvert?.visibility == View.VISIBLE
        if (!hasDisable) {
            binding?.umaCenterPlayImage?.apply {
                nextFocusUpId = R.id.uma_skip_ad_layout
                nextFocusDownId = R.id.uma_skip_ad_layout
                nextFocusForwardId = R.id.uma_skip_ad_layout
                nextFocusLeftId = R.id.uma_skip_ad_layout
                nextFocusRightId = R.id.uma_skip_ad_layout
            }
        }
        binding?.umaSkipAdLayout?.let {
            showWithCheck(it)
            it.setOnClickListener {
                presenter?.onSkipPressed()
                // Hides after skipping when there is no total or current is one past it. Example:
                // total 2, current 3 hides; current 2 keeps the fragment.
                if (passThroughCurrent == passThroughTotal?.plus(1) || passThroughTotal == null) {
                    hide()
                }
            }
            // A focused skip button gets black text and icon, and an unfocused one gets white.
            it.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                binding?.umaSkipText?.setTextColor(
                    ContextCompat.getColor(it.context, if (hasFocus) R.color.uma_black else R.color.uma_white))
                binding?.umaSkipImage?.drawable?.color(
                    ContextCompat.getColor(it.context, if (hasFocus) R.color.uma_black else R.color.uma_white))
            }
        }
    }

    override fun hideSkipTime() {
        binding?.umaSkipTimeText?.let {
            hideWithCheck(it)
        }
    }

    override fun showSkipTime(time: Long) {
        with(binding?.umaSkipTimeText) {
            this?.let {
                showWithCheck(it)
                // Milliseconds integer-divided into whole seconds, so 4500 shows 4.
                it.text = getString(R.string.uma_skip_ad_with_time_sec_leanback, time / MILLIS_IN_SEC)
            }
        }
    }

    override fun showVideoAfterAdvert() {
        with(binding?.umaSkipTimeText) {
            this?.let {
                showWithCheck(it)
                // Any type other than "preroll" uses the midroll text.
                it.text = it.resources.getString(if (advertType == PREROLL_TYPE) R.string.uma_view_continue_preroll
                else R.string.uma_view_continue_midroll)
            }
        }
    }

    override fun updatePlayButton(playWhenReady: Boolean) {
        binding?.umaPlayImage?.let {
            // playWhenReady true means the ad is playing, so the pause icon is shown.
            val isPause = playWhenReady
            val playPauseImage = if (isPause) R.drawable.uma_ic_pause else R.drawable.uma_ic_play
            it.setImageResource(playPauseImage)
            // Only the play icon gets the start margin; the pause icon uses 0.
            val marginStart = if (playPauseImage == R.drawable.uma_ic_play) {
                context?.resources?.getDimensionPixelSize(R.dimen.uma_play_image_margin) ?: 0
            } else {
                0
            }
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = marginStart
        }
    }

    override fun changePlayButtonVisibility() {
    }

    override fun hidePlayButton() {
        binding?.umaCenterPlayImage?.apply {
            // Only alpha is animated; the view stays laid out and can still take focus.
            animate().alpha(0.0f)
        }
    }

    override fun setVpaid(vpaid: Vpaid) {
        this.vpaid = vpaid
    }

    override fun showPlayButton() {
        binding?.umaCenterPlayImage?.apply {
            animate().alpha(1.0f)
        }
    }

    override fun switchToVpaidPlayer() {
        isVpaidPlayer = true
        // Hides every VAST control so only the VPAID view is visible.
        binding?.vastPlayerView?.visibility = View.GONE
        binding?.umaSkipTimeText?.visibility = View.GONE
        binding?.umaSkipAdLayout?.visibility = View.GONE
        binding?.umaAdText?.visibility = View.GONE
        binding?.umaCenterPlayImage?.visibility = View.GONE
        binding?.vastPlayerView?.visibility = View.GONE
        binding?.vpaidPlayerView?.visibility = View.VISIBLE
        // A visible disable button takes focus, and all its focus directions point back to itself.
        binding?.umaDisableAdvert?.apply {
            if (this.visibility == View.VISIBLE) {
                requestFocus()
                updateDisableAdvertFocus(isVpaidPlayer ?: false)
            }
        }

    }

    override fun switchToVastPlayer() {
        isVpaidPlayer = false
        // Reattaches the shared focus listener and points the disable button's directions at the
        // skip button.
        binding?.umaDisableAdvert?.let {
            it.onFocusChangeListener = buttonFocusListener
            updateDisableAdvertFocus(isVpaidPlayer ?: false)
        }
        binding?.vpaidPlayerView?.visibility = View.GONE
        binding?.vastPlayerView?.visibility = View.VISIBLE
        binding?.umaAdText?.visibility = View.VISIBLE
        binding?.umaCenterPlayImage?.visibility = View.VISIBLE
    }

    override fun setDisableAdvertButton() {
    }

    /**
     * Allows to display an advert via this [TvAdvertFragment].
     */
    fun showAdvert(adPod: UiAdPod) {
        presenter?.onAdvertFetched(adPod)
    }

    override fun isStateStartedAtLeast(): Boolean {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so call
        // this only while the view exists.
        return viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    override fun hide() {
        // Removes the first TvAdvertFragment in the parent manager, which may not be this
        // instance; commit runs the removal asynchronously.
        val advertFragment =
            parentFragmentManager.fragments.find { it is TvAdvertFragment } ?: return
        parentFragmentManager.beginTransaction().also {
            it.remove(advertFragment)
            it.commit()
        }
    }

    override fun initPlayButton() {
        binding?.umaCenterPlayImage?.apply {
            // Shows the play button and gives it the initial focus for the remote.
            showWithCheck(this)
            requestFocus()
        }
    }

    private fun updateDisableAdvertFocus(isVpaid: Boolean) {
        binding?.umaDisableAdvert?.apply {
            // VPAID mode loops focus on the disable button itself; VAST mode sends it to the skip
            // button.
            val focusId = if (isVpaid) R.id.uma_disable_advert else R.id.uma_skip_ad_layout
            nextFocusUpId = focusId
            nextFocusDownId = focusId
            nextFocusForwardId = focusId
            nextFocusLeftId = focusId
            nextFocusRightId = focusId
        }
    }

    companion object {
        private const val ADVERT_TYPE = "ADVERT_TYPE"
        private const val HAS_DISABLE_ADVERT_BUTTON = "HAS_DISABLE_ADVERT_BUTTON"
        private const val PREROLL_TYPE = "preroll"
        private const val MILLIS_IN_SEC = 1000L

        /**
         * Create new instance of [TvAdvertFragment].
         *
         * @param enableDisableAdvertButton enabled the "Disable advert" button or not
         * @param advertViewPresenter advert view presenter
         * @param advertType "preroll" or "midroll", used to set text in advert view
         */
        fun newInstance(
            enableDisableAdvertButton: Boolean,
            advertViewPresenter: TvAdvertViewPresenter,
            advertType: String): Fragment {
            return TvAdvertFragment().also {
                it.arguments = Bundle().apply {
                    putString(ADVERT_TYPE, advertType)
                    // Stored as Serializable, and onCreateView reads it back with getBoolean.
                    putSerializable(HAS_DISABLE_ADVERT_BUTTON, enableDisableAdvertButton)
                }
                // Set directly on the instance, not in the Bundle, so it does not survive
                // re-creation.
                it.presenter = advertViewPresenter
            }
        }
    }
}
