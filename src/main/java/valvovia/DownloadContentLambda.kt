package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.impl.domain.mappers.PremierDownloadContentToDownloadItemMapper
import ru.renritec.player.offline.core.PlayerDownloadContent

class DownloadContentLambda(
    private val content: PremierDownloadContent,
) : suspend (Long, PlayerDownloadContent.State) -> Any? {

    /**
     * Both arguments are ignored. The result depends only on the captured content, so every call
     * maps the same object.
     */
    override suspend operator fun invoke(
        ts: Long,
        state: PlayerDownloadContent.State
    ): Any? = with(PremierDownloadContentToDownloadItemMapper) { content.toDownloadItem() }

}
