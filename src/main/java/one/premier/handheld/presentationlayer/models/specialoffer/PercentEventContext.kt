package one.premier.handheld.presentationlayer.models.specialoffer

import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.misc.Transliterator

/**
 * The discount text is transliterated again on every getContext call.
 */
internal class PercentEventContext(private val text: String) : EventContext {
    override fun getContext(): String {
        return Transliterator.translit(text)
    }
}
