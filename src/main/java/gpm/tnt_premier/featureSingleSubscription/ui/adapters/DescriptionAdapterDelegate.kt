/*
 * Shows a SubscriptionDescription as a list row: isValidType accepts only that model,
 * onCreateViewHolder inflates item_subscription_desc, and bind fills the row's text and image from
 * the model.
 */
package gpm.tnt_premier.featureSingleSubscription.ui.adapters

import android.view.ViewGroup

import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureSingleSubscription.R
import gpm.tnt_premier.featureSingleSubscription.models.SubscriptionDescription
import gpm.tnt_premier.objects.PostModel

import kotlinx.android.synthetic.main.item_subscription_desc.view.*

class DescriptionAdapterDelegate: AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean = postModel is SubscriptionDescription

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent)
    }
    inner class ViewHolder(parent: ViewGroup):
        BaseViewHolder(parent, R.layout.item_subscription_desc) {

        override fun bind(model: PostModel) = with(itemView) {
            // The cast relies on isValidType having matched this delegate, so any other PostModel
            // here throws ClassCastException; icon must be a drawable resource id.
            model as SubscriptionDescription
            vDescription.text = model.description
            descrImg.setImageResource(model.icon)
        }

    }

}
