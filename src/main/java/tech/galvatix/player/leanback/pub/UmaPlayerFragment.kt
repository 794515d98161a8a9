/*
 * TV playback fragment that does no key filtering and only wires dependency injection on attach.
 * It builds a TvPlayerComponent, then injects the fragment and then its TvComponentController
 * before the base fragment attaches.
 */
package tech.galvatix.player.leanback.pub

import android.content.Context
import javax.inject.Inject
import tech.galvatix.player.leanback.internal.core.TvComponentController
import tech.galvatix.player.leanback.internal.core.di.TvPlayerComponent
import tech.galvatix.player.pub.component.Component

/**
 * Video player fragment for tv.
 */
public class UmaPlayerFragment(
    config: TvUmaConfig,
    components: List<Component>?,
    ) : AbstractUmaPlayerFragment(config, components) {

    public companion object {

        @JvmStatic
        public fun newInstance(config: TvUmaConfig, components: List<Component>): UmaPlayerFragment {
            return UmaPlayerFragment(config, components)
        }
    }

    public constructor() : this(TvUmaConfig.default(), null)

    @set:Inject
    override lateinit var componentController: TvComponentController

    override fun onAttach(context: Context) {
        val presentationContext = requireActivity().applicationContext
        val component = TvPlayerComponent.newInstance(context, presentationContext, activity, this)
        // Sets componentController through the injected setter, so the next line can pass it.
        // Reversing the two calls would read an uninitialized lateinit property.
        component.inject(this)
        component.inject(componentController)
        super.onAttach(context)
    }
}
