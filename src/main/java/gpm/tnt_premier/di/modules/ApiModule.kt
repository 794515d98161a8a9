package gpm.tnt_premier.di.modules

import toothpick.config.Module

/**
 * The Retrofit API interfaces of the "app scope".
 */
class ApiModule : Module()
