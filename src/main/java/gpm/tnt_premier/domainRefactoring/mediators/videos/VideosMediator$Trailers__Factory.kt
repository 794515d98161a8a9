/*
 * Builds VideosMediator.Trailers for the Toothpick injector from a GetFilmVideosInteractor taken
 * from the requesting scope.
 */
package gpm.tnt_premier.domainRefactoring.mediators.videos

import gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideosInteractor

import toothpick.Factory
import toothpick.Scope

class `VideosMediator$Trailers__Factory` : Factory<VideosMediator.Trailers> {
    /**
     * The call order matters: the target scope is resolved first, and the interactor is then
     * fetched from that scope, not from a parent.
     */
    override fun createInstance(scope: Scope): VideosMediator.Trailers {
        val targetScope = getTargetScope(scope)
        val param0 = targetScope.getInstance(GetFilmVideosInteractor::class.java)
        return VideosMediator.Trailers(param0)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
