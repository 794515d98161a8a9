package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.premier.component.deprecated.fragments.BaseViewBindingActivity
import gpm.tnt_premier.databinding.ActivitySplashBinding
import valvovia.splash.SplashPresenter

class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
    private val splashPresenter = SplashPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached after super.onCreate so the base setup runs first. It is attached again on
        // every recreation.
        splashPresenter.attach(this)
    }

    override fun createViewBinder(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)

    companion object
}
