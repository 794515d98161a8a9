package ru.welsavia.channelone.tv1player.di.module

/**
 * Repository providers of the player's DI; RepositoryModuleImpl registers none yet.
 */
internal interface RepositoryModule
