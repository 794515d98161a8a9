/*
 * Shows the feature toggles in a list, lets each one be changed, and restores the defaults on a
 * button press. When the view is created, the fragment injects itself, attaches the adapter to the
 * list view, builds a repository from the context and loads the stored toggles into both the local
 * list and the adapter. When an item is selected, it replaces the entry with the same name in the
 * local list, and the whole list is then written through setTestToggles.
 */
package tech.galvatix.player.internal.feature.toggles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import tech.galvatix.player.databinding.FragmentTogglesBinding

internal class TogglesFragment : Fragment() {

    @Inject internal lateinit var featureToggleRepository: IFeatureToggleRepository

    private var binding: FragmentTogglesBinding? = null
    /**
     * This becomes null when the repository returns no toggles, and selections are then ignored.
     */
    private var toggles: MutableList<FeatureToggleModel>? = mutableListOf()
    private val adapter: TogglesAdapter = TogglesAdapter(mutableListOf(), object : TogglesItemListener {
        override fun onItemSelect(item: FeatureToggleModel) {
            toggles?.let { toggles ->
                val updatedToggleIndex = toggles.indexOf(toggles.firstOrNull { it.name == item.name })
                toggles[updatedToggleIndex] = item
                featureToggleRepository.setTestToggles(toggles)
            }
        }
    })

    /**
     * The defaults are only shown here and not written back, so they are stored only after the
     * next selection.
     */
    private fun resetToDefaults() {
        toggles = featureToggleRepository.defaultToggles?.toMutableList()
        toggles?.let { defaults ->
            adapter.submitList(defaults)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTogglesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared when the view is destroyed, and the later !! uses assume that a
        // view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FeatureTogglesMobileComponent.init(requireContext()).inject(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        // This assignment comes after injection, so this instance replaces the injected repository
        // for all later calls.
        featureToggleRepository = FeatureToggleRepository(requireContext())
        toggles = featureToggleRepository.toggles?.toMutableList()
        toggles?.let { stored ->
            adapter.submitList(stored)
        }

        binding!!.btbDefault.setOnClickListener {
            resetToDefaults()
        }
    }
}
