package tech.galvatix.player.internal.core.di

import java.lang.annotation.Documented

import javax.inject.Qualifier

/** Dagger + Kotlin helper annotation. Used to [Provides] of class which needs specific context in constructor. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Documented
internal annotation class ApplicationContext
