/*
 * A fragment that lists caption tracks and a caption-background switch. newInstance puts the
 * captions and any Serializable callbacks into the arguments. onAttach creates the
 * CaptionsPresenter, onCreateView inflates the binding, and onViewCreated hands the captions to
 * the presenter. The presenter then calls back initCaptionBackgroundState and fillCaption. A row
 * click returns through the CaptionClickListener methods, which store the choice, apply it through
 * playerController and call parentFragmentManager.K0(). playerController must be assigned before
 * any click arrives.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.leanback.widget.n

import java.io.Serializable

import valvovia.adapter.PresenterListAdapter

import tech.galvatix.player.databinding.UmaFragmentCaptionBinding
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.PlayerController

/**
 * This fragment shows list of captions
 */
internal class CaptionsFragment : Fragment(), CaptionsView, CaptionClickListener, PlayerHolder {
    companion object {
        private const val ON_CAPTION_BACKGROUND_CHANGED = "ON_CAPTION_BACKGROUND_CHANGED"
        private const val CAPTIONS_ARG = "CAPTIONS_ARG"
        private const val ON_CAPTION_DESTROY = "ON_CAPTION_DESTROY"

        /**
         * This method handles user clicks toggle
         */
        private fun onBackgroundSwitched(fragment: CaptionsFragment, isChecked: Boolean) {
            // Persists the new switch state first, then notifies the optional callback.
            fragment.presenter.onCaptionBackgroundClick(isChecked)
            fragment.backgroundChangedListener?.invoke(isChecked)
        }

        /**
         * Create a new instance of CaptionsFragment
         *
         * @param captions List of captions
         * @param onCaptionBackgroundChanged Callback invoked when user clicks toggle
         * @param onCaptionDestroyView Callback invoked when the fragment view is destroyed
         * @return New instance of CaptionsFragment
         */
        fun newInstance(captions: List<Caption>, onCaptionBackgroundChanged: (Boolean) -> Unit, onCaptionDestroyView: () -> Unit): CaptionsFragment {
            return CaptionsFragment().apply {
                val bundle = Bundle().apply {
                    (onCaptionBackgroundChanged as? Serializable)?.let {
                        putSerializable(ON_CAPTION_BACKGROUND_CHANGED, it)
                    }
                    (onCaptionDestroyView as? Serializable)?.let {
                        putSerializable(ON_CAPTION_DESTROY, it)
                    }
                    // Captions are passed as a Parcelable array, so they survive fragment
                    // recreation together with the arguments.
                    putParcelableArray(CAPTIONS_ARG, captions.toTypedArray())
                }
                arguments = bundle
            }
        }
    }

    override lateinit var playerController: PlayerController
    /**
     * Created in onAttach, so it exists before onViewCreated uses it.
     */
    private lateinit var presenter: CaptionsPresenter
    private var backgroundChangedListener: ((Boolean) -> Unit)? = null
    private var destroyViewListener: (() -> Unit)? = null
    /**
     * Nullable and cleared in onDestroyView, so view callbacks arriving after that time are
     * skipped by the safe calls.
     */
    private var binding: UmaFragmentCaptionBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        presenter = CaptionsPresenter(this, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundChangedListener = arguments?.getSerializable(ON_CAPTION_BACKGROUND_CHANGED) as (Boolean) -> Unit
        destroyViewListener = arguments?.getSerializable(ON_CAPTION_DESTROY) as () -> Unit
        // Any element that is not a Caption is dropped. A missing array returns early, and the
        // list is then never filled.
        val captions = arguments?.getParcelableArray(CAPTIONS_ARG)?.filterIsInstance<Caption>()?.toTypedArray() ?: return
        presenter.onFragmentCreated(captions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = UmaFragmentCaptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCaptionClick(title: String?) {
        presenter.setActiveCaption(title)
        // A null title passes null to the controller, the same outcome as the disable path.
        playerController.setCurrentCaptions(title?.let { Caption(it) })
        parentFragmentManager.K0()
    }

    override fun onDisableCaptionClick() {
        presenter.setActiveCaption(null)
        playerController.setCurrentCaptions(null)
        parentFragmentManager.K0()
    }

    override fun fillCaption(captionItems: List<CaptionItem>, activeCaption: String?) {
        // A new row presenter is built on each fill, so it carries the current activeCaption and
        // starts with no checked holder.
        val captionListPresenter = CaptionItemPresenter(this, activeCaption)
        val rowsAdapter = PresenterListAdapter(captionListPresenter).apply {
            setItems(captionItems)
        }
        binding?.captionsGrid?.let {
            it.f1(n(rowsAdapter))
            // Focus on list of captions
            it.requestFocus()
        }
    }

    override fun initCaptionBackgroundState(isCaptionBackgroundEnable: Boolean) {
        // The checked state is set before the listener is attached, so restoring it neither
        // persists nor triggers the callback.
        binding?.captionBackgroundSwitch?.isChecked = isCaptionBackgroundEnable
        binding?.captionBackgroundSwitch?.setOnCheckedChangeListener { _, isChecked -> onBackgroundSwitched(this, isChecked) }
    }

    override fun onDestroyView() {
        // The binding is released before the listener runs, so view access from the callback finds
        // no binding.
        binding = null
        destroyViewListener?.invoke()
        super.onDestroyView()
    }
}
