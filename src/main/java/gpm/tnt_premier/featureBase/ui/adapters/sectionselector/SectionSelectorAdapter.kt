/*
 * Marks the section items in the list that equal a given item as selected and clears the rest,
 * then redraws the whole list and returns the index of the match.
 */
package gpm.tnt_premier.featureBase.ui.adapters.sectionselector

import gpm.tnt_premier.featureBase.models.SectionSelectorItem
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter

class SectionSelectorAdapter(
    onItemClick: (SectionSelectorItem) -> Unit
) : PostAdapter(SectionSelectorItemsAdapter(onItemClick)) {
    fun setSelectedItem(item: SectionSelectorItem?): Int {
        // Stays -1 when item is null or nothing matches; if several items match, the last index
        // wins.
        var selectedItemIndex = -1

        postModels.forEachIndexed { index, postModel ->
            (postModel as? SectionSelectorItem)?.let { sectionItem ->
                val isSelected = sectionItem == item

                if (isSelected) selectedItemIndex = index
                if (sectionItem.isSelected != isSelected) sectionItem.isSelected = isSelected
            }
        }

        notifyDataSetChanged()
        return selectedItemIndex
    }
}
