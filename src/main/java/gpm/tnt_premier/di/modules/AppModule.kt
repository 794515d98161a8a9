package gpm.tnt_premier.di.modules

import android.content.Context
import android.content.res.AssetManager
import gpm.premier.component.ui.resources.AppResourceManager
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.common.di.AppName
import gpm.tnt_premier.domain.schedulers.AppSchedulersProvider
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.tnt_premier.navigation.FeaturesScreensFactory
import gpm.tnt_premier.navigation.FlowRouter
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.ScreensFactory
import gpm.tnt_premier.systemdata.device.AppDeviceData
import gpm.tnt_premier.systemdata.device.DeviceData
import gpm.tnt_premier.systemdata.device.SystemDeviceData
import gpm.tnt_premier.systemdata.playServices.AppPlayServicesAvailability
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability
import gpm.tnt_premier.systemdata.preferences.AppPreferencesManager
import gpm.tnt_premier.systemdata.preferences.PreferencesManager
import one.premier.base.imageloader.glide.GlideImageLoader
import one.premier.imageloader.ImageLoader
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module

/**
 * App-wide bindings of the "app scope": the context and its assets, the one global router with its
 * navigator holder and feature-screen router wrapper, the screens' local routers (one holder, which
 * the screens and their presenters share), resources and the app's name, device data, Play services
 * availability, schedulers, preferences and
 * the image loader. Each is a single instance.
 */
class AppModule(context: Context) : Module() {
    init {
        val cicerone = Cicerone.create(FlowRouter())

        bind(Context::class.java).toInstance(context)
        bind(AssetManager::class.java).toInstance(context.assets)
        bind(FlowRouter::class.java).toInstance(cicerone.router)
        bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)
        val screensFactory = FeaturesScreensFactory()
        bind(ScreensFactory::class.java).toInstance(screensFactory)
        bind(RouterWrapper::class.java).toInstance(RouterWrapper(cicerone.router, screensFactory))
        bind(LocalCiceroneHolder::class.java).toInstance(LocalCiceroneHolder(screensFactory))
        bind(ResourceManager::class.java).toInstance(AppResourceManager(context))
        bind(String::class.java).withName(AppName::class.java).toInstance(context.getString(R.string.app_name))
        val systemDeviceData = SystemDeviceData(context)
        bind(DeviceData::class.java).toInstance(AppDeviceData(systemDeviceData))
        bind(one.premier.systemdata.DeviceData::class.java).toInstance(systemDeviceData)
        bind(PlayServicesAvailability::class.java).toInstance(AppPlayServicesAvailability(context))
        bind(SchedulersProvider::class.java).toInstance(AppSchedulersProvider())
        bind(PreferencesManager::class.java).toInstance(AppPreferencesManager(context))
        bind(ImageLoader::class.java).toInstance(GlideImageLoader())
    }
}
