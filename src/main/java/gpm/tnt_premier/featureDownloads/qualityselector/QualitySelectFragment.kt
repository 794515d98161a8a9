/*
 * Quality picker screen. It passes the extras from QualitySelectActivity to the presenter, then
 * builds one radio button per entry of the quality-to-label table the presenter delivers.
 * Download, back and the download-for-all switch are forwarded to the presenter.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isInvisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.databinding.FragmentQualitySelectBinding
import javax.inject.Inject

class QualitySelectFragment : BaseViewBindingFragment<FragmentQualitySelectBinding>(), QualitySelectView {

    /**
     * Injected by Dagger and also handed to Moxy, whose binder returns this same instance as the
     * provided presenter.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    internal lateinit var presenter: QualitySelectPresenter

    companion object {
        fun newInstance(intent: Intent): QualitySelectFragment {
            val fragment = QualitySelectFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }

    private val binding: FragmentQualitySelectBinding
        get() = requireBinder()

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        // id, isTvSeries and title are set before onDownloadsFetch runs; a null arguments bundle
        // leaves the presenter untouched.
        val arguments = arguments
        if (arguments != null) {
            presenter.id = arguments.getString("VIDEO_ID")
            presenter.isTvSeries = arguments.getBoolean("IS_TV_SERIES")
            arguments.getString("TITLE")?.let { presenter.title = it }
            arguments.getParcelableArray(QualitySelectActivity.DOWNLOADS)?.let {
                presenter.onDownloadsFetch(it)
            }
        }

        binding.downloadButton.setOnClickListener {
            // The checked button's tag is the downloader quality key; with none checked nothing happens.
            val checked = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)
            presenter.onQualitySelected(checked?.tag as? Int ?: return@setOnClickListener)
        }
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        binding.download4AllSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.download4AllChange(isChecked)
        }
    }

    @SuppressLint("ResourceType")
    override fun onQualityToSizeMapFetched(qualityToNameMap: SparseArray<String>) {
        binding.progressBar.visibility = View.GONE
        // If the group already has any child, nothing is added, so a repeated delivery creates no
        // duplicate buttons.
        if (binding.radioGroup.childCount > 0) {
            return
        }
        createRadioButtons(qualityToNameMap).forEach { radioButton ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = resources.getDimensionPixelSize(R.dimen.radio_button_margin)
            // Inserting each button at index 0 reverses the ascending key order, so with keys 3–6,
            // 1080p ends up on top.
            binding.radioGroup.addView(radioButton, 0, params)
        }
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentQualitySelectBinding {
        return FragmentQualitySelectBinding.inflate(inflater)
    }

    /**
     * The tag holds the Int downloader key that the download click handler casts back.
     */
    private fun createRadioButtons(qualityToNameMap: SparseArray<String>): List<RadioButton> {
        return (0 until qualityToNameMap.size())
            .map { qualityToNameMap.keyAt(it) }
            .map { quality ->
                RadioButton(requireContext()).apply {
                    // setTextAppearance(int) exists only from API 23, so older versions need the
                    // Context overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setTextAppearance(R.style.TextSettingsItem)
                    } else {
                        setTextAppearance(
                            requireContext(),
                            R.style.TextSettingsItem
                        )
                    }
                    tag = quality
                    text = qualityToNameMap.get(quality)
                }
            }
    }

    override fun loadState(isLoading: Boolean) {
        // isInvisible keeps the bar's layout space while it is hidden.
        binding.progressBar.isInvisible = !isLoading
    }
}
