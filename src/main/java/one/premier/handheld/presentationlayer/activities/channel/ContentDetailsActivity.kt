/*
 * Hosts a single ContentDetailsFragment built from a FilmInitData carried under the FILM_INIT_DATA
 * extra, and supplies a mobile navigator through AppNavigationOwner. The companion puts that extra
 * and onCreate reads it back with the same key, so the two keys must change together.
 */
package one.premier.handheld.presentationlayer.activities.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.IntentCompat

import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.premier.component.presentationlayer.misc.addSystemTopPadding
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ActivityContentForChannelBinding
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.FilmInitData

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ContentDetailsActivity : AbstractActivity(), AppNavigationOwner<INavigatorMobile> {

    private val binding by lazy {
        ActivityContentForChannelBinding.inflate(layoutInflater)
    }

    override val appNavigator: INavigatorMobile by lazy {
        // Resolved from Koin on first access, with this activity passed as the parameter, so the
        // navigator is tied to this instance.
        get<INavigatorMobile> {
            parametersOf(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.addSystemTopPadding()

        // On recreation the fragment manager restores the fragment itself, and replacing it again
        // would discard that restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.content,
                ContentDetailsFragment.newInstance(
                    IntentCompat.getSerializableExtra(intent, "FILM_INIT_DATA", FilmInitData::class.java)
                ),
                "ContentDetailsFragment"
            ).commit()
        }
    }

    companion object {
        fun onNewIntent(context: Context, filmInitData: FilmInitData) =
            Intent(context, ContentDetailsActivity::class.java).apply {
                putExtra("FILM_INIT_DATA", filmInitData)
            }
    }
}
