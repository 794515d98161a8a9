/*
 * Shows a star rating bar, a loading indicator and an auth prompt, and keeps the rating as a
 * fraction of the star count. The rating setter multiplies by stars before passing the value to
 * the bar, and user changes are divided by stars before they reach onRatingChange. Writes made
 * from code detach the bar's listener, so they never echo back to the callback.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewRatingChangeBinding
import gpm.tnt_premier.featureBase.ui.extensions.show

class RatingChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = ViewRatingChangeBinding.inflate(LayoutInflater.from(context), this, true)

    var stars: Int = 5
        set(value) {
            field = value
            binding.ratingBar.numStars = value
            // Reapplies the stored fraction so the bar rescales. For example, a rating of 0.6
            // shows 3 of 5 stars, and 6 of 10 after stars becomes 10.
            rating = rating
        }

    var rating: Float = 0f
        set(value) {
            field = value
            updateRatingListener(false)
            // The minimum is lowered to 0 during the write and restored afterwards, and the
            // listener stays off for the whole write.
            val minimumStars = minimumStars
            this.minimumStars = 0f
            binding.ratingBar.rating = value * stars
            this.minimumStars = minimumStars
            updateRatingListener(true)
        }

    var isRatingEnabled: Boolean = true
        set(value) {
            field = value
            binding.ratingBar.setIsIndicator(!value)
        }

    var minimumStars: Float = 0f
        set(value) {
            field = value
            binding.ratingBar.setMinimumStars(value)
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            binding.ratingProgress.show(value, false)
        }

    var isAuthShown: Boolean = false
        set(value) {
            field = value
            binding.groupAuth.show(value)
            binding.groupRating.show(!value)
            binding.ratingProgress.show(!value)
            // Reapplies the loading state, so the progress view ends up hidden unless loading is
            // on, which overrides the visibility just set from the auth flag.
            isLoading = isLoading
        }

    var onRatingChange: ((rating: Float) -> Unit)? = null
        set(value) {
            field = value
            updateRatingListener(value != null)
        }

    var onAuthSelect: (() -> Unit)? = null

    private fun updateRatingListener(enabled: Boolean) {
        if (enabled) {
            binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
                onRatingChange?.invoke(rating / stars)
            }
        } else {
            binding.ratingBar.setOnRatingChangeListener(null)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatingChangeView, 0, 0).apply {
            stars = getInteger(R.styleable.RatingChangeView_rcStars, stars)
            minimumStars = getFloat(R.styleable.RatingChangeView_rcMinStars, minimumStars)
            recycle()
        }

        isLoading = false
        // Setting stars above runs the rating setter, which re-attaches the listener. This call
        // detaches it again until onRatingChange is assigned.
        updateRatingListener(false)

        binding.btnAuth.setOnClickListener { onAuthSelect?.invoke() }
    }
}
