/*
 * Hosts the user rating fragment in a plain content layout and defines the Intent contract around
 * it. Callers build the launch Intent with newInstance, which stores the current rating, the film
 * init data, an image URL and tvUmaId under private keys. onCreate reads those extras back and, on
 * a fresh start only, puts UserRateFragmentCompose into the host container. Results travel the
 * other way: the two public keys name extras on the result Intent, and the two result helpers read
 * a new UserRating and an UpdateUserRateFlowType from an ActivityResult.
 */
package one.premier.handheld.presentationlayer.activities.userrating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.content.IntentCompat
import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.premier.component.presentationlayer.misc.addSystemBarsPadding
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ActivityContentBinding
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType

class UserRateActivityCompose: AbstractActivity() {

    /**
     * The lazy delegate defers inflation to the first read in onCreate; a plain initializer would
     * run during construction, before the activity is attached.
     */
    private val binding: Lazy<ActivityContentBinding> = lazy { ActivityContentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        window.decorView.addSystemBarsPadding()

        // After recreation the fragment manager restores the hosted fragment itself; replacing it
        // here would throw away the restored fragment and its state.
        if (savedInstanceState != null) {
            return
        }

        val currentRatingItem: UserRating? =
            IntentCompat.getSerializableExtra(intent, RATING_ITEM_ARG, UserRating::class.java)
        // Without init data the method returns before the transaction and the host container stays
        // empty; the rating extra, by contrast, may be null.
        val initData: FilmInitData =
            IntentCompat.getSerializableExtra(intent, INIT_DATA_ARG, FilmInitData::class.java)
            ?: return
        val imageUrl = intent.getStringExtra(IMAGE_URL_ARG)
        // A missing extra reads as 0.
        val tvUmaId = intent.getIntExtra(TV_UMA_ID_ARG, 0)

        supportFragmentManager.beginTransaction()
            .replace(R.id.host, UserRateFragmentCompose.newInstance(currentRatingItem, initData, imageUrl, tvUmaId))
            .commit()
    }

    companion object {
        const val NEW_USER_RATE_ARG = "NEW_USER_RATE_ARG"
        const val UPDATE_USER_RATE_FLOW_TYPE_ARG = "UPDATE_USER_RATE_FLOW_TYPE_ARG"
        private const val RATING_ITEM_ARG = "RATING_ITEM_ARG"
        private const val INIT_DATA_ARG = "INIT_DATA_ARG"
        private const val IMAGE_URL_ARG = "IMAGE_URL_ARG"
        private const val TV_UMA_ID_ARG = "TV_UMA_ID"

        fun newInstance(
            context: Context,
            currentRating: UserRating?,
            initData: FilmInitData,
            imageUrl: String?,
            tvUmaId: Int?
        ): Intent {
            val intent = Intent(context, UserRateActivityCompose::class.java)
            intent.putExtra(RATING_ITEM_ARG, currentRating)
            intent.putExtra(INIT_DATA_ARG, initData)
            intent.putExtra(IMAGE_URL_ARG, imageUrl)
            intent.putExtra(TV_UMA_ID_ARG, tvUmaId)
            return intent
        }

        /**
         * Both helpers return null when the result has no data Intent or lacks the extra, for
         * example when the screen closes without setting a result.
         */
        fun getUserRateFromResult(result: ActivityResult): UserRating? {
            return result.data?.let { newUserRateIntent ->
                IntentCompat.getSerializableExtra(newUserRateIntent, NEW_USER_RATE_ARG, UserRating::class.java)
            }
        }

        fun getUpdateUserRateFlowTypeFromResult(result: ActivityResult): UpdateUserRateFlowType? {
            return result.data?.let {
                IntentCompat.getSerializableExtra(it, UPDATE_USER_RATE_FLOW_TYPE_ARG, UpdateUserRateFlowType::class.java)
            }
        }
    }
}
