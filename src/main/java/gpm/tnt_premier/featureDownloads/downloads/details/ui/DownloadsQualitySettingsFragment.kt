/*
 * A settings screen with a list of toggle rows and a group of four quality radio buttons, which
 * passes the user's choices to DownloadsQualitySettingsPresenter. The fragment turns each button
 * id into an index from 0 to 3, and turns an index back into a button id, using the same order
 * both ways. The presenter sends state back through selectQuality, setItems and
 * showQualityRadioGroup. Views are looked up on each call, so these calls do nothing while the
 * fragment has no view.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.objects.PostModel
import javax.inject.Inject

class DownloadsQualitySettingsFragment : BaseFragment(), DownloadsQualitySettingsView {

    companion object {
        fun newInstance() = DownloadsQualitySettingsFragment()
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: DownloadsQualitySettingsPresenter

    /**
     * The first callback is empty. The second passes each toggle change to the presenter, with the
     * item and its new state. The presenter is read only when a toggle changes, after injection
     * has set it.
     */
    val itemsAdapter: SettingsAdapter = SettingsAdapter(
        { /* no op */ },
        { item, isToggled ->
            presenter.onToggleItemToggled(item, isToggled)
        },
    )

    override val layout: Int = R.layout.fragment_downloads_settings_quality

    override fun initUi(savedInstanceState: Bundle?) =
        super.initUi(savedInstanceState).also {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                adapter = itemsAdapter
            }
            // The view is cast safely, so if this id is not a RadioGroup, no listener is set and
            // nothing throws. A checked id outside the four buttons, such as the -1 a cleared
            // group reports, maps to null and is not passed on.
            view?.findViewById<View>(R.id.quality_radio_group)
                ?.let { it as? RadioGroup }
                ?.setOnCheckedChangeListener { _, checkedId ->
                    val quality = when (checkedId) {
                        R.id.radio_downloads_quality_1080p -> 0
                        R.id.radio_downloads_quality_720p -> 1
                        R.id.radio_downloads_quality_480p -> 2
                        R.id.radio_downloads_quality_360p -> 3
                        else -> null
                    }
                    quality?.let(presenter::onQualityChanged)
                }
        }

    override fun initUx(savedInstanceState: Bundle?) =
        super.initUx(savedInstanceState).also {
            view?.findViewById<Toolbar>(R.id.toolbar)?.run {
                setNavigationOnClickListener { activity?.onBackPressed() }
            }
        }

    @ProvidePresenter
    fun providePresenter(): DownloadsQualitySettingsPresenter = presenter

    /**
     * Checking a button also fires the group listener set in initUi, so onQualityChanged is
     * called back with the same index.
     */
    override fun selectQuality(quality: Int) {
        // This mapping is the reverse of the one in initUi. For example, index 1 checks the 720p
        // button, and any index outside 0..3 checks nothing.
        val id = when (quality) {
            0 -> R.id.radio_downloads_quality_1080p
            1 -> R.id.radio_downloads_quality_720p
            2 -> R.id.radio_downloads_quality_480p
            3 -> R.id.radio_downloads_quality_360p
            else -> null
        }
        id?.checkRadioButton()
    }

    override fun setItems(items: List<PostModel>) {
        itemsAdapter.replaceNoAnim(items)
    }

    override fun showQualityRadioGroup(show: Boolean) {
        view?.findViewById<View>(R.id.quality_radio_group)
            ?.isVisible = show
    }

    /**
     * Looks for the button only inside the quality group, using the receiver as the button id.
     */
    private fun Int.checkRadioButton() {
        view
            ?.findViewById<View>(R.id.quality_radio_group)
            ?.findViewById<RadioButton>(this)
            ?.isChecked = true
    }

}
