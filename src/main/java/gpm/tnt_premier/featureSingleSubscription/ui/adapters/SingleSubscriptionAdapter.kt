/*
 * A PostAdapter whose only row type is the subscription description delegate.
 */
package gpm.tnt_premier.featureSingleSubscription.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter

class SingleSubscriptionAdapter: PostAdapter(DescriptionAdapterDelegate())
