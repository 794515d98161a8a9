// Stand-in for the SimpleRatingBar library (com.willy.ratingbar, served from JitPack only, not from
// Maven Central): the scaling star animation is not reproduced.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet

class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRatingBar(context, attrs, defStyleAttr)
