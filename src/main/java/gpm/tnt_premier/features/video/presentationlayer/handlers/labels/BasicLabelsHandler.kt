/*
 * Decides which card labels may be shown. The result keeps at most one label per known type, in
 * the fixed order of AVAILABLE_LABELS. It drops any type whose restriction is false, and it drops
 * monetization and temporal labels that have no text color.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers.labels

import gpm.tnt_premier.objects.feed.CardLabel

open class BasicLabelsHandler {
    /**
     * The map is keyed by label type, and a type with no entry counts as allowed.
     */
    val restrictions: MutableMap<String, Boolean> = mutableMapOf()

    companion object {
        private val availableLabels: ArrayList<String> = arrayListOf(
            "monetization",
            "temporal",
            "logo"
        )

        val AVAILABLE_LABELS: ArrayList<String> get() = availableLabels
    }

    fun setRestriction(type : String, value: Boolean) {
        restrictions[type] = value
    }

    fun toValidLabels(labels: List<CardLabel>?) : List<CardLabel> {
        // A null or empty list gives an empty list without running the filter.
        return (labels.takeIf { !it.isNullOrEmpty() }?.let { filterValidLabels(it) }) ?: emptyList()
    }

    fun filterValidLabels(labels : List<CardLabel>) : List<CardLabel> {
        // The output follows AVAILABLE_LABELS, not the input order. Only the first label of each
        // type is used, and unknown types are dropped. For example, [monetization with a blank
        // textColor, logo] gives [logo].
        return AVAILABLE_LABELS.mapNotNull { type ->
            val label = labels.find { type == it.type }
            // ignore NOT valid labels
            val finalLabel = label.takeIf { restrictions[it?.type] != false
                    // or labels missed mandatory fields
                    && (!it?.textColor.isNullOrBlank() || (it?.type != "monetization" && it?.type != "temporal"))
            }
            finalLabel
        }.toList()
    }
}
