/*
 * Supplies the download service configuration with a media3 StandaloneDatabaseProvider built from
 * the given context, and each create call builds a new provider.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk.config

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import ru.renritec.player.offline.core.DownloadServiceConfig

/**
 * The opt-in is needed because the media3 database API is marked unstable.
 */
@OptIn(UnstableApi::class)
class PremierDatabaseProviderFactory : DownloadServiceConfig.DatabaseProviderFactory {

    override fun create(context: Context): DatabaseProvider = StandaloneDatabaseProvider(context)
}
