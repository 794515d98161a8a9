/*
 * Shows a bottom sheet for choosing the download quality of one video. newInstance packs the
 * arguments, and onViewCreated reads them and passes them to QualityViewModel.load. The view
 * model's state and storage streams then fill the radio list and the storage bar. Each
 * RadioButton's tag holds a pair of quality type and download size, which the download button,
 * state saving and the result callback all read. The outcome goes to an IListener on the parent
 * fragment, or else on the activity, and analytics events are sent for showing, clicking,
 * rejecting and toggling the switch.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.os.Bundle
import android.text.format.Formatter
import android.util.SparseLongArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadableContent
import gpm.tnt_premier.features.downloads.uma.presentation.ui.widget.StorageProgressView
import gpm.tnt_premier.handheld.presentationlayer.models.QualityViewModel

class SelectQualityDialog : AbstractBottomSheetDialog<SelectQualityDialog.Holder>() {
	companion object {
		const val TAG = "SelectQualityDialog"
		const val VIDEO_ID = "VIDEO_ID"
		const val TITLE = "TITLE"
		const val TYPE = "TYPE"
		const val CONTENT_ID = "CONTENT_ID"
		const val DOWNLOADS = "DOWNLOADS"
		const val STATE_CHECKED_KEY = "STATE_CHECKED_KEY"
		/**
		 * Used percentage above which the storage bar and text switch to the warning colour;
		 * exactly 90 still uses the accent colour.
		 */
		const val CRITICAL_STORAGE_PERCENT = 90

		/**
		 * The switch's click listener runs after the switch has toggled, so isChecked already
		 * reports the new position and the event names that position.
		 */
		fun sendUseForAllEvent(dialog: SelectQualityDialog, filmVideoId: String?, filmType: String?, contentId: String?) {
			sendContentEvent(
				if (dialog.requireHolder().downloadSwitch.isChecked) EventAction.SWITCHER_ON else EventAction.SWITCHER_OFF,
				VideoEventContext.USE_QUALITY_FOR_ALL,
				filmVideoId,
				filmType,
				contentId
			)
		}

		/**
		 * Every event from this dialog shares the DOWNLOAD label and the same source string, and a
		 * null film type is sent as an empty string.
		 */
		private fun sendContentEvent(action: EventAction, context: VideoEventContext, filmVideoId: String?, filmType: String?, contentId: String?) {
			ContentEvent(
				action,
				EventLabel.DOWNLOAD,
				context,
				"curtain",
				filmIdGpm = contentId,
				filmVideoId = filmVideoId,
				filmTypeId = filmType ?: "",
			).send()
		}

		/**
		 * A null downloads list is stored as a null entry, so onViewCreated reads back null and
		 * passes it on to the view model unchanged.
		 */
		fun newInstance(filmVideoId: String?, title: String?, filmType: String?, contentId: String?, downloads: List<DownloadableContent>?): SelectQualityDialog {
			val arguments = Bundle()
			arguments.putString(VIDEO_ID, filmVideoId)
			arguments.putString(TITLE, title)
			arguments.putString(TYPE, filmType)
			arguments.putString(CONTENT_ID, contentId)
			arguments.putParcelableArrayList(DOWNLOADS, downloads?.toCollection(ArrayList()))

			val result = SelectQualityDialog()
			result.arguments = arguments
			return result
		}
	}

	protected val qualityViewModel: QualityViewModel by viewModels()
	private var restoredCheckedId: Int? = null
	private var qualityChosen = false

	/**
	 * Returns null when the hosting dialog is not a BottomSheetDialog, and callers then skip
	 * changing the sheet state.
	 */
	protected fun bottomDialogBehavior(): BottomSheetBehavior<FrameLayout>? {
		return (dialog as? BottomSheetDialog)?.behavior
	}

	/**
	 * Free space is total minus busy. For example, busy 95 and total 100 give 95 percent used,
	 * which is above the critical value and selects the warning colour.
	 */
	fun updateStorageStatus(busy: Long, total: Long) {
		val available = Formatter.formatFileSize(requireContext(), total - busy)
		val all = Formatter.formatFileSize(requireContext(), total)
		val percentUsed = busy / total.toFloat() * 100
		val colorId = if (percentUsed > CRITICAL_STORAGE_PERCENT) R.color.warning_text else R.color.color_accent
		requireHolder().storageInfoText.text = getString(R.string.download_storage_status, available, all)
		requireHolder().storageProgressView.apply {
			setColor(ContextCompat.getColor(requireContext(), colorId))
			setPercentProgress(percentUsed)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.dialog_quality_select, container, false)
	}

	override fun createHolder(view: View): Holder {
		return Holder(view)
	}

	override fun onDestroy() {
		super.onDestroy()
		 // Reports a cancel unless the download button confirmed a quality or the activity is being
		 // recreated. The parent fragment is
		 // tried before the activity; with neither as listener, nothing is sent.
		 if (!qualityChosen && activity?.isChangingConfigurations != true) {
			 (parentFragment as? IListener ?: activity as? IListener)?.onSelectCanceled(requireArguments().getString(VIDEO_ID))
		 }
	}

	/**
	 * Scans the radio buttons in the group and returns the tag of the first checked one, or null
	 * if none is checked or its tag is not a pair.
	 */
	protected fun getSelectedOption(): Pair<Int, Long>? {
		val radioGroup = requireHolder().radioGroup
		for (i in 0 until radioGroup.childCount) {
			val radioButton = radioGroup.getChildAt(i)
			if (radioButton is RadioButton && radioButton.isChecked) {
				return radioButton.tag as? Pair<Int, Long>
			}
		}
		return null
	}

	/**
	 * Runs only once per view: if buttons already exist, a repeated delivery returns early so the
	 * options are not doubled. Keys with no title are skipped. Each button is inserted at index 0,
	 * so the last key iterated ends up at the top of the list.
	 */
	protected fun onQualityToSizeMapFetched(qualityToNameMap: SparseLongArray) {
		if (requireHolder().radioGroup.childCount > 0) return
		var typeToCheck: Int? = null
		for (i in 0 until qualityToNameMap.size()) {
			val qualityType = qualityToNameMap.keyAt(i)
			val downloadSize = qualityToNameMap.valueAt(i)
			val title = createQualityTitle(qualityType, downloadSize) ?: continue
			RadioButton(requireContext())
				.apply {
					setTextAppearance(this)
					tag = Pair(qualityType, downloadSize)
					text = title
					id = View.generateViewId()
					// restoredCheckedId holds a quality type, not a view id, so the match is made
					// on the type and then converted to the freshly generated view id.
					if (restoredCheckedId == qualityType) {
						typeToCheck = id
					}
				}.also {
					requireHolder().radioGroup?.addView(
							it,
							0,
							LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT
							).also { layoutParams ->
								layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.radio_button_margin)
							}
					)
				}
		}
		typeToCheck?.let { requireHolder().radioGroup.check(it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// These argument keys must match those written by newInstance. A missing key reads back as
		// null.
		val filmVideoId = requireArguments().getString(VIDEO_ID)
		val filmTitle = requireArguments().getString(TITLE)
		val filmType = requireArguments().getString(TYPE)
		val contentId = requireArguments().getString(CONTENT_ID)
		val downloads = BundleCompat.getParcelableArrayList(requireArguments(), DOWNLOADS, DownloadableContent::class.java)
		sendContentEvent(EventAction.CURTAIN_SHOW, VideoEventContext.SELECT_QUALITY, filmVideoId, filmType, contentId)
		requireHolder().downloadButton.setOnClickListener(DownloadButtonClickListener(this, filmVideoId, filmType, contentId))
		requireHolder().downloadSwitch.setOnClickListener { sendUseForAllEvent(this, filmVideoId, filmType, contentId) }

		// The view model is loaded before the observers are attached. Because they use
		// viewLifecycleOwner, values reach them only once the view is started, which comes after
		// onViewStateRestored has set restoredCheckedId.
		qualityViewModel.load(filmVideoId, filmTitle, filmType, downloads)

		qualityViewModel.state().observe(viewLifecycleOwner, StateChangeHandler(this))
		qualityViewModel.storage().observe(viewLifecycleOwner) { (busy, total) -> updateStorageStatus(busy, total) }

		bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
	}

	protected fun setTextAppearance(radioButton: RadioButton) {
		radioButton.setTextAppearance(R.style.TextItemRegularTitleLight)
	}

	/**
	 * A click event is always sent first. An empty selection then adds a rejected event and a
	 * toast.
	 */
	protected fun onDownloadButtonClick(filmVideoId: String, filmType: String?, contentId: String?) {
		sendContentEvent(EventAction.BUTTON_CLICK, VideoEventContext.LOAD, filmVideoId, filmType, contentId)
		val selectedOption = getSelectedOption()
		if (selectedOption == null) {
			sendContentEvent(EventAction.REJECTED, VideoEventContext.LOAD, filmVideoId, filmType, contentId)
			showWarning()
		} else {
			// Set before the listener is called, so that if the listener dismisses the dialog,
			// onDestroy does not also report a cancel.
			qualityChosen = true;
			qualityViewModel.onQualitySelected(selectedOption.first)
			// check listener for null
			(parentFragment as? IListener ?: activity as? IListener)?.onQualitySelected(this, filmVideoId, selectedOption.first, selectedOption.second)
		}
	}

	protected fun showWarning() {
		Toast.makeText(requireContext(), R.string.download_quality_warning, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Only quality types 3 to 6 have a label. Any other type returns null and gets no radio
	 * button. The title is the label, a space, and the size in parentheses.
	 */
	protected fun createQualityTitle(qualityType: Int, downloadSize: Long): String? {
		val qualityResId = when (qualityType) {
			3 -> R.string.downloads_quality_settings_variant_360p_v2
			4 -> R.string.downloads_quality_settings_variant_480p_v2
			5 -> R.string.downloads_quality_settings_variant_720p_v2
			6 -> R.string.downloads_quality_settings_variant_1080p_v2
			else -> return null
		}
		return getString(qualityResId) + ' ' + getQualitySuffix(downloadSize)
	}

	protected fun getQualitySuffix(size: Long): String {
		return "(" + Formatter.formatFileSize(context, size) + ")"
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saves the checked quality type, or -1 when nothing is checked. -1 never matches a key
		// that gets a button, so after restore nothing is pre-checked.
		outState.putInt(STATE_CHECKED_KEY, getSelectedOption()?.first ?: -1)
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		restoredCheckedId = savedInstanceState?.getInt(STATE_CHECKED_KEY)
	}

	inner class Holder(view: View) : AbstractBottomSheetDialog.Holder(view) {
		val progressBar: View by view(R.id.progress)
		val radioGroup: RadioGroup by view(R.id.quality_group)
		val downloadButton: View by view(R.id.download)
		val downloadSwitch: SwitchCompat by view(R.id.downloads_cached_switch)
		val storageInfoText: TextView by view(R.id.downloads_storage_info)
		val storageProgressView: StorageProgressView by view(R.id.downloads_storage_progress)
	}

	/**
	 * Implemented by the parent fragment or the activity. The parent fragment is checked first,
	 * and with neither implementing it, no result is delivered.
	 */
	interface IListener {
		fun onSelectCanceled(filmVideoId: String?)

		fun onQualitySelected(dialog: SelectQualityDialog, filmVideoId: String, qualityType: Int, downloadSize: Long)
	}
}
