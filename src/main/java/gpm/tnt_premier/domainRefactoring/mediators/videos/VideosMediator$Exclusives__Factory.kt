/*
 * Builds VideosMediator.Exclusives for the Toothpick injector, resolving the one
 * GetFilmVideosInteractor it needs and passing it to the constructor.
 */
package gpm.tnt_premier.domainRefactoring.mediators.videos

import gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideosInteractor

import toothpick.Factory
import toothpick.Scope

class `VideosMediator$Exclusives__Factory` : Factory<VideosMediator.Exclusives> {
    override fun createInstance(scope: Scope): VideosMediator.Exclusives {
        val targetScope = getTargetScope(scope)
        val param0 = targetScope.getInstance(GetFilmVideosInteractor::class.java)
        return VideosMediator.Exclusives(param0)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so Toothpick treats the type as unscoped and does not keep one shared
     * instance; each request builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
