/*
 * Puts two zero-argument actions behind one Function0, chosen by opcode. Opcode 0 picks and
 * creates the fragment for a bottom-navigation tab from its Screen, tab-bar config, optional tab
 * data and listener. Any other opcode pushes new bounds into an infinite-transition animation. The
 * four constructor slots mean different things per branch and are cast on each call, so callers
 * must fill them in the order the chosen branch reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.fragment.app.Fragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.PremsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.navigation.listener.BottomNavigationListenerImpl
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.features.apptabs.presentationlayer.objects.tab.ChannelData
import one.premier.features.apptabs.presentationlayer.objects.tab.PremsData
import one.premier.features.apptabs.presentationlayer.objects.tab.TabData
import one.premier.features.pages.Screen
import one.premier.handheld.flags.VideoPlatformFeedEnabledFeatureFlag
import one.premier.handheld.presentationlayer.fragments.shorts.ShortsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose

class FragmentAnimationFunction0(val opcode: Int, val primary: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val screen = primary as Screen
                val tabBar = secondary as ProfileConfigResponse.Result.TabBar
                val data = tertiary as TabData?
                val listener = quaternary as BottomNavigationListenerImpl
                val fragmentNewInstance: Fragment
                // TV screens are matched by type and the other screens by equality. The TV tab
                // gets the channel id only when data is ChannelData, and null otherwise.
                if (screen is Screen.TV) {
                    val channelData = data as? ChannelData
                    fragmentNewInstance = TvChannelsFragmentCompose.newInstance(tabBar, channelData?.channelId)
                } else if (screen == Screen.Catalog) {
                    fragmentNewInstance = CatalogHomeFragmentCompose.newInstance(data)
                } else if (screen == Screen.Prems) {
                    // The Prems tab depends on the feature flag read from the listener's lazy
                    // state. Enabled gives PremsFragment; disabled gives the shorts screen opened
                    // at the PremsData video id, or at null when data is another type or absent.
                    if ((listener.lazyState.value as VideoPlatformFeedEnabledFeatureFlag).isEnabled()) {
                        fragmentNewInstance = PremsFragment.newInstance()
                    } else {
                        val premsData = data as? PremsData
                        fragmentNewInstance = ShortsFragmentCompose.newInstance(premsData?.videoId)
                    }
                } else {
                    // Every remaining screen falls back to the universal gallery, built from the
                    // tab bar alone, and any tab data is ignored.
                    fragmentNewInstance = UniversalGalleryFragmentCompose.newInstance(tabBar)
                }
                return fragmentNewInstance
            }
            else -> {
                // Here the slots hold the initial value, the animation state, the target value and
                // the spec, in that order, which differs from branch 0's use of them.
                val animationState = secondary as InfiniteTransition.TransitionAnimationState<Any?, *>
                val animationSpec = quaternary as InfiniteRepeatableSpec<Any?>
                val initialValue = primary
                val targetValue = tertiary
                // Only restart the animation when its bounds actually changed
                if (initialValue != animationState.initialValue || targetValue != animationState.targetValue) {
                    // Passing the spec along with the values applies the current animation spec
                    // together with the new bounds.
                    animationState.updateValues(initialValue, targetValue, animationSpec)
                }
                return Unit
            }
        }
    }
}
