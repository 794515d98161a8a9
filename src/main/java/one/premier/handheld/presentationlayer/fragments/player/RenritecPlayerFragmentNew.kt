/*
 * Hosts the player screen in a ComposeView, backed by a StoreViewModel built from the VideoData
 * stored in the fragment arguments under "EXTRAS_VIDEO_DATA". newInstance writes that key,
 * onCreate backs out when the data is absent or lacks filmVideoId, and onCreateView then leaves
 * the view empty. The view model factory reads the same key with non-null assertions, so it
 * depends on those checks.
 */
package one.premier.handheld.presentationlayer.fragments.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import gpm.premier.component.presnetationlayer.misc.isPipAvailable
import gpm.tnt_premier.handheld.presentationlayer.activities.VideoListener
import gpm.tnt_premier.handheld.presentationlayer.flags.AdaptationForCarFlag
import gpm.tnt_premier.objects.video.VideoData

import one.premier.base.redux.base.StoreProvider
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.state.StoreViewModel

class RenritecPlayerFragmentNew :
    Fragment(),
    VideoListener {

    private val adaptationForCarFlag by lazy { AdaptationForCarFlag.provide() }

    /**
     * Created on first access through createViewModelFactory, which throws if the arguments lack
     * video data or filmVideoId; here it is first touched only inside setContent, after that
     * check.
     */
    val storeViewModel: StoreViewModel by viewModels(
        factoryProducer = {
            createViewModelFactory(this)
        },
        ownerProducer = { this },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.getSerializable("EXTRAS_VIDEO_DATA") !is VideoData ||
            (arguments?.getSerializable("EXTRAS_VIDEO_DATA") as? VideoData)?.filmVideoId == null
        ) {
            // This only requests back navigation and the fragment keeps going through its
            // lifecycle, so onCreateView repeats the check.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            if ((arguments?.getSerializable("EXTRAS_VIDEO_DATA") as? VideoData)?.filmVideoId == null) return@apply
            setContent {
                StoreProvider(storeViewModel.store) {
                    NewPlayerScreen()
                }
            }
        }
    }

    companion object {
        /**
         * Null data is stored as is; null, or data without filmVideoId, makes the fragment close
         * itself in onCreate.
         */
        fun newInstance(data: VideoData?) =
            RenritecPlayerFragmentNew().apply {
                arguments = bundleOf(
                    "EXTRAS_VIDEO_DATA" to data,
                )
            }

        private fun createViewModelFactory(
            renritecPlayerFragment: RenritecPlayerFragmentNew,
        ): StoreViewModel.Factory {
            val videoData = (renritecPlayerFragment.arguments?.getSerializable("EXTRAS_VIDEO_DATA") as? VideoData)!!
            return StoreViewModel.Factory(
                videoData.filmVideoId!!,
                videoData,
                EntryScreen.Player,
                renritecPlayerFragment.adaptationForCarFlag.value() == true,
                renritecPlayerFragment.requireContext().isPipAvailable,
            )
        }
    }

    override fun isVideoPlaying(): Boolean {
        return false
    }
}
