package gpm.tnt_premier.di.modules

import toothpick.config.Module

/**
 * The local storages of the "app scope".
 */
class StorageModule : Module()
