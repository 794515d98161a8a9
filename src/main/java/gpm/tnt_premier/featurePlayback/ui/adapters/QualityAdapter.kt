/*
 * Lists quality options in a PostAdapter whose only delegate is a QualityDelegateAdapter with the
 * given click callback.
 */
package gpm.tnt_premier.featurePlayback.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData

class QualityAdapter(
    onQualityClickListener: (QualityViewData) -> Unit
) : PostAdapter(
    QualityDelegateAdapter(onQualityClickListener)
)
