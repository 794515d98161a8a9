/*
 * Produces the HTTP headers for player requests as a one-shot flow. Each collection reads the
 * current credentials and user agent at that moment and emits a single map. Referer and User-Agent
 * are always put; authorization, pass-media id and profile-id headers appear only when their
 * values are non-blank.
 */
package one.premier.base.player.uma.businesslayer

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.server.datalayer.INetworkMetadata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import one.premier.base.injector.Injector
import one.premier.base.usecase.IFlowUseCase

class PlayerHeaderProvider : IFlowUseCase<Unit, Map<String, String>> {

    companion object {
        const val HEADER_PM_ID = "x-pmid"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_REFERER = "Referer"
        const val UMA_JWT_PREFIX = "JWTBearer "
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_USER_PROFILE_ID = "X-USER-PROFILE-ID"
    }


    /**
     * Looked up from Injector on first access and cached for later reads.
     */
    private val metadataLazy = lazy { Injector.inject(null, INetworkMetadata::class.java) }
    protected val metadata: INetworkMetadata get() = metadataLazy.value

    private val credentialHolderLazy = lazy { Injector.inject(null, CredentialHolder::class.java) }
    protected val credentialHolder: CredentialHolder get() = credentialHolderLazy.value

    override fun execute(params: Unit): Flow<Map<String, String>> {
        return flow {
            val map = buildMap {
                put(HEADER_REFERER, credentialHolder.referer())
                put(HEADER_USER_AGENT, metadata.userAgent())
                // Example: token "abc" yields Authorization "JWTBearer abc"; a null, empty or
                // whitespace-only token leaves the header out.
                credentialHolder.umaToken?.takeIf { it.isNotBlank() }?.let {
                    put(HEADER_AUTHORIZATION, UMA_JWT_PREFIX + it)
                }
                credentialHolder.passMediaId.takeIf { it.isNotBlank() }?.let {
                    put(HEADER_PM_ID, it)
                }
                // A null from notMainProfileId skips the header, just as a blank id does.
                credentialHolder.notMainProfileId()?.takeIf { it.isNotBlank() }?.let {
                    put(HEADER_USER_PROFILE_ID, it)
                }

            }
            emit(map)
        }
    }

}
