/*
 * Shows the feature toggles in a list and writes each change back to the toggle repository.
 * onViewCreated loads the saved toggles into the shared toggles list and submits it to the
 * adapter. A row selection replaces the matching entry and saves the whole list as test toggles.
 * The default button swaps the list for the repository's defaults, so later edits apply to that
 * default list.
 */
package tech.galvatix.player.leanback.internal.feature.toggles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import tech.galvatix.player.databinding.FragmentTogglesBinding
import tech.galvatix.player.internal.feature.toggles.FeatureToggleModel
import tech.galvatix.player.internal.feature.toggles.FeatureToggleRepository
import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository
import tech.galvatix.player.internal.feature.toggles.TogglesAdapter
import tech.galvatix.player.internal.feature.toggles.TogglesItemListener

class TogglesTvFragment : Fragment() {

    private var binding: FragmentTogglesBinding? = null
    /**
     * Null when the repository returns no toggles; row selections are then ignored.
     */
    private var toggles: MutableList<FeatureToggleModel>? = arrayListOf()
    private val adapter = TogglesAdapter(
            arrayListOf(),
            itemListener = object : TogglesItemListener {
                override fun onItemSelect(item: FeatureToggleModel) {
                    val currentToggles = toggles
                    if (currentToggles != null) {
                        // Entries are matched by name, so when two share a name only the first is
                        // replaced.
                        val index = currentToggles.indexOfFirst { it.name == item.name }
                        currentToggles[index] = item
                        featureToggleRepository.setTestToggles(currentToggles)
                    }
                }
            }
    )

    @Inject
    internal lateinit var featureToggleRepository: IFeatureToggleRepository

    private fun loadDefaultToggles() {
        // Only the in-memory list and the adapter change here; nothing is saved until a row is
        // selected.
        val savedToggles = featureToggleRepository.getDefaultToggles()?.toMutableList()
        toggles = savedToggles
        if (savedToggles != null) {
            adapter.submitList(savedToggles)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentTogglesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the view hierarchy after it is destroyed; binding
        // must not be dereferenced again before the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FeatureTogglesTvComponent.init(requireContext()).inject(this)
        with(binding!!) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // From here on, row selection and the default button use the instance assigned on this
            // line.
            featureToggleRepository = FeatureToggleRepository(requireContext())
            val savedToggles = featureToggleRepository.getToggles()?.toMutableList()
            toggles = savedToggles
            if (savedToggles != null) {
                adapter.submitList(savedToggles)
            }

            btbDefault.setOnClickListener {
                loadDefaultToggles()
            }
        }
    }

}
