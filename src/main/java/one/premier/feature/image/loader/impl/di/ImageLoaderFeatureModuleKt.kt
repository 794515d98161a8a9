package one.premier.feature.image.loader.impl.di

import valvovia.RoutedFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the image loader feature; its declarations come from the function passed as
 * moduleDeclaration.
 */
val imageLoaderFeatureModule: Module = module(moduleDeclaration = RoutedFunction1(9))
