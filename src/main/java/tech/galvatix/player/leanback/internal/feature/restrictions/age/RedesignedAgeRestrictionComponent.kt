/*
 * An age-restriction component with the same behaviour inherited from
 * AbstractAgeRestrictionComponent; it differs from AgeRestrictionComponent only in setting
 * layoutId to uma_age_restriction_redesign.
 */
package tech.galvatix.player.leanback.internal.feature.restrictions.age

import android.content.Context
import android.util.AttributeSet

import tech.galvatix.player.R
import tech.galvatix.player.internal.feature.restrictions.age.AbstractAgeRestrictionComponent

internal class RedesignedAgeRestrictionComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractAgeRestrictionComponent(context, attrs, defStyleAttr) {

    override val layoutId: Int = R.layout.uma_age_restriction_redesign
}
