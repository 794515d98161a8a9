package one.premier.handheld.presentationlayer.models.specialoffer

import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.misc.Transliterator

/**
 * The discount text is transliterated again on every read of context.
 */
internal class PercentEventContext(private val text: String) : EventContext {
    override val context: String
        get() = Transliterator.translit(text)
}
