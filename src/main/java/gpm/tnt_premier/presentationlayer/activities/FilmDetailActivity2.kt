/*
 * Subclasses the film detail screen only to replace its fragment factory. The screen then hosts
 * FilmDetailFragment2, built from the FilmInitData carried in the launching intent.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureFilmDetail.main.ui.FilmDetailActivity
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.presentationlayer.fragments.FilmDetailFragment2

class FilmDetailActivity2: FilmDetailActivity() {

    override fun createFragment(intent: Intent): Fragment {
        // This is a hard cast, so a missing or differently typed "initData" extra throws instead
        // of giving null.
        val initData =
            intent.getSerializableExtra("initData") as FilmInitData
        return FilmDetailFragment2.newInstance(initData)
    }

}
