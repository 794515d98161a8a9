package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivitySplashBinding
import valvovia.splash.SplashPresenter

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    private val splashPresenter = SplashPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached after super.onCreate so the base setup runs first. It is attached again on
        // every recreation.
        splashPresenter.attach(this)
    }

    override fun createBinding(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)

    companion object
}
