/*
 * Defines a mediator base that is fixed to a list of video types, with three injectable subclasses
 * that differ only in the VideoType list they pass up.
 */
package gpm.tnt_premier.domainRefactoring.mediators.videos

import mediator.AbstractMediator
import videotype.VideoType

import gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideosInteractor

import javax.inject.Inject

import kotlin.collections.listOf

abstract class VideosMediator(
    private val types: List<VideoType>,
    getFilmVideosInteractor: GetFilmVideosInteractor,
) : AbstractMediator<Any, List<Any>, Any>() {

    /**
     * Episodes covers both episodes and announcements and is the only subclass with two types.
     */
    class Episodes @Inject constructor(
        getFilmVideosInteractor: GetFilmVideosInteractor,
    ) : VideosMediator(
        types = listOf(VideoType.EPISODE, VideoType.ANNOUNCE),
        getFilmVideosInteractor = getFilmVideosInteractor
    )

    /**
     * Trailers and Exclusives each pass a one-element list; each subclass has a Toothpick factory
     * that supplies the interactor.
     */
    class Trailers @Inject constructor(
        getFilmVideosInteractor: GetFilmVideosInteractor
    ) : VideosMediator(
        types = listOf(VideoType.TRAILER),
        getFilmVideosInteractor = getFilmVideosInteractor
    )

    class Exclusives @Inject constructor(
        getFilmVideosInteractor: GetFilmVideosInteractor
    ) : VideosMediator(
        types = listOf(VideoType.EXCLUSIVE),
        getFilmVideosInteractor = getFilmVideosInteractor
    )
}
