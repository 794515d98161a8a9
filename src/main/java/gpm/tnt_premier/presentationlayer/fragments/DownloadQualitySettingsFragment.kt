/*
 * Lets the user pick a download quality through four radio buttons and change other settings
 * through a SettingsAdapter list. The radio group and the view model form a loop: a user's check
 * is mapped to an index and sent to onQualityChanged, and selectedQuality() maps an index back to
 * a button and checks it. Toggles in the list go to onToggleItemToggled, and
 * isGlobalQualitySetting() shows or hides a description.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentDownloadSettingsQualityBinding
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel

@StabilityInferred(parameters = 0)
class DownloadQualitySettingsFragment :
    AbstractViewBindingFragment<FragmentDownloadSettingsQualityBinding>() {

    companion object {
        const val TAG = "DownloadQualitySettingsFragment"

        fun newInstance() = DownloadQualitySettingsFragment()
    }

    val viewModel: DownloadQualitySettingsViewModel by viewModels()

    /**
     * Target-item clicks are ignored, and toggle events reach the view model, which is read only
     * when a toggle happens, not when the adapter is built.
     */
    val itemsAdapter = SettingsAdapter(
        onTargetItemClick = {},
        onToggleItemToggled = { settingsToggleItem, checked ->
            viewModel.onToggleItemToggled(settingsToggleItem, checked)
        },
    )

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadSettingsQualityBinding {
        return FragmentDownloadSettingsQualityBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.onViewCreated(view, savedInstanceState)

        binder.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binder.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = itemsAdapter
        }

        binder.qualityRadioGroup.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val radioButton = radioGroup.findViewById<RadioButton>(id)
            // Quality index: 0 is the highest (1080p), 3 the lowest (360p)
            val qualitySetting = when (id) {
                R.id.radio_downloads_quality_1080p -> 0
                R.id.radio_downloads_quality_720p -> 1
                R.id.radio_downloads_quality_480p -> 2
                R.id.radio_downloads_quality_360p -> 3
                else -> null
            }

            // An id outside the four buttons, such as the -1 a cleared group reports, maps to null
            // and stops the check before radioButton is read.
            if (qualitySetting != null && radioButton.isChecked) {
                viewModel.onQualityChanged(qualitySetting)
            }
        }

        viewModel.settingsItems().observe(viewLifecycleOwner, itemsAdapter::replace)
        viewModel.isGlobalQualitySetting().observe(viewLifecycleOwner) {
            requireBinder().textSettingDescription.isVisible = it
        }
        // For example, an emitted 2 checks the 480p button, and values outside 0..3 leave the
        // selection as it is. RadioGroup.check fires the listener above when the checked id
        // changes, so this can send the same index back to onQualityChanged.
        viewModel.selectedQuality().observe(viewLifecycleOwner) { quality ->
            val radioId = when (quality) {
                0 -> R.id.radio_downloads_quality_1080p
                1 -> R.id.radio_downloads_quality_720p
                2 -> R.id.radio_downloads_quality_480p
                3 -> R.id.radio_downloads_quality_360p
                else -> null
            }
            radioId?.let { requireBinder().qualityRadioGroup.radioGroup.check(it) }
        }
    }
}
