/*
 * Base for list entries with a title and a mutable selection flag.
 */
package gpm.tnt_premier.featureBase.models

import gpm.tnt_premier.objects.PostModel

abstract class SectionSelectorItem: PostModel {
    var isSelected: Boolean = false
    abstract val title: String
}
