/*
 * Renders QualityViewData models as text items. isValidType accepts only that type, and
 * onCreateViewHolder creates a QualityViewHolder holding the click callback. bind sets the title,
 * color and tap handler on a single text view.
 */
package gpm.tnt_premier.featurePlayback.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.synthetic.main.item_quality.view.*

class QualityDelegateAdapter(
    private val onClickListener : (QualityViewData) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is QualityViewData
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return QualityViewHolder(parent, onClickListener)
    }

    class QualityViewHolder(
        parent: ViewGroup,
        private val onClickListener: ((QualityViewData) -> Unit)
    ) : BaseViewHolder(parent, R.layout.item_quality) {

        override fun bind(model: PostModel) {
            // Casting throws for any other model type, so bind needs isValidType's filter first.
            // The title comes from qualityTitle, textColor goes straight to setTextColor, and a
            // tap passes this quality model back.
            with(model as QualityViewData) {
                itemView.tvQualityTitle.setText(qualityTitle)
                itemView.tvQualityTitle.setTextColor(textColor)
                itemView.tvQualityTitle.setOnClickListener { onClickListener(this) }
            }
        }
    }

}
