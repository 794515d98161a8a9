/*
 * Drives the TV advert fragment from component events and tracks whether an ad is playing and
 * which position label new fragments get. 10041 builds a TvAdvertFragment and submits it through a
 * transaction on android.R.id.content. 10043 passes it the UiAdPod under bundle key 31 and calls
 * removeAdvertFragment when that is absent. 10042 calls removeAdvertFragment, 10059 switches the
 * label to midroll, and 10003 and 10001 set and clear isAdPlaying.
 */
package tech.galvatix.player.leanback.internal.feature.ads.core

import androidx.fragment.app.FragmentManager

import valvovia.Pg.a

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter
import tech.galvatix.player.leanback.internal.feature.ads.core.ui.TvAdvertFragment
import tech.galvatix.player.pub.statistic.EventBundle

internal class TvAdvertHelper(
    private val fragmentManager: FragmentManager?,
    private val advertViewPresenter: a<TvAdvertViewPresenter>
) : InternalPlayerEventListener {

    /**
     * It is read only when 10041 builds a fragment, so a later change does not reach a fragment
     * that already exists.
     */
    var hasDisableButton = false
    private var isAdPlaying = false

    override val componentEvents: IntArray = intArrayOf(10041, 10042, 10043, 10059, 10003, 10001)

    /**
     * It starts as preroll and stays midroll after 10059, because nothing sets it back.
     */
    private var adPosition: String = "preroll"

    override fun onEvent(eventCode: Int, eventBundle: EventBundle?) {
        when (eventCode) {
            10041 -> {
                // With no fragment manager, the fragment events do nothing, but the flag events
                // still update state.
                if (fragmentManager != null) {
                    val transaction = fragmentManager.p()
                    transaction.c(
                        TvAdvertFragment.newInstance(
                            hasDisableButton, advertViewPresenter.get(), adPosition
                        ), android.R.id.content
                    )
                    transaction.i()
                }
            }

            10042 -> removeAdvertFragment()

            10043 -> {
                // A missing bundle, or a key 31 value that is not a UiAdPod, calls
                // removeAdvertFragment and returns early, so the pause below is skipped.
                val advert = eventBundle?.get(31) as? UiAdPod ?: run {
                    removeAdvertFragment()
                    return
                }

                val fragment = fragmentManager?.m0()?.filterIsInstance<TvAdvertFragment>()
                    ?.firstOrNull()
                fragment?.showAdvert(advert)

                // This runs after 10003 with no later 10001, and it runs even when no fragment was
                // found.
                if (isAdPlaying) {
                    advertViewPresenter.get().player?.pause()
                }
            }

            10059 -> adPosition = "midroll"
            10003 -> isAdPlaying = true
            10001 -> isAdPlaying = false
        }
    }

    private fun removeAdvertFragment() {
        if (fragmentManager != null) {
            // Only the first TvAdvertFragment is handed on. If there is none, no transaction is
            // created.
            fragmentManager.m0()?.firstOrNull { it is TvAdvertFragment }?.let {
                val transaction = fragmentManager.p()
                transaction.l(it)
                transaction.h()
            }
        }
    }
}
