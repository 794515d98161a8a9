/*
 * One section's impression source: its info, a flow of impressed card sets, and item lookup by
 * view.
 */
package one.premier.video.presentationlayer.adapters

import android.view.View
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.flow.Flow

interface SectionImpressionHelper {

    fun sectionInfo(): Any?

    fun trackItems()

    fun cardsImpressionFlow(): Flow<Set<CardImpressionData>>

    fun sectionItem(view: View): Any?
}
