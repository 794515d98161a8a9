/*
 * Converts between VideoEntity and its UI model. It hands the nested film video to
 * FilmVideoUiModelMapper and copies the freemium tag, position and watched flag directly.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoEntityUiModel
import one.premier.base.injector.Injector

class VideoEntityUiModelMapper {

    /**
     * Fetched from the Injector on the first map call and reused for every later call in both
     * directions.
     */
    private val filmVideoMapper by lazy {
        Injector.inject(null, FilmVideoUiModelMapper::class.java)
    }

    fun map(entity: VideoEntity): VideoEntityUiModel {
        return VideoEntityUiModel(
            filmVideoMapper.map(entity.filmVideo),
            entity.freemiumTag,
            entity.position,
            entity.watched
        )
    }

    fun map(entity: VideoEntityUiModel): VideoEntity {
        return VideoEntity(
            filmVideoMapper.map(entity.filmVideo),
            entity.freemiumTag,
            entity.position,
            entity.watched
        )
    }
}
