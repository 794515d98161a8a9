/*
 * Loads the current profile and copies its fields into CredentialHolder, which other interactors
 * read when they make requests. getCurrentProfile returns the cached profile at once when it has
 * one. Otherwise it fetches from ProfileRepo, caches the result, updates credentials and then
 * calls onSuccess. A failure reaches onError as a message and an optional code. updateCredentials
 * also picks the API system and age-limit arguments from the config's age restrictions.
 */
package gpm.tnt_premier.domain.usecase

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.profile.getProfile
import gpm.tnt_premier.domain.entity.profile.viewLayer.Profile
import gpm.tnt_premier.domain.repository.profile.CacheProfileRepo
import gpm.tnt_premier.domain.repository.profile.ProfileRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.objects.AppConfig.AppConfig

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/* DEPRECATED. use account manager instead of this*/
@Deprecated(message = "use account manager methods instead")
class PremierProfileInteractor @Inject constructor(
    val profileRepo: ProfileRepo,
    schedulersProvider: SchedulersProvider,
    val credentialHolder: CredentialHolder,
    val configInteractor: ConfigInteractor
) {

    /**
     * Read from ConfigInteractor on first use only; later config changes are not seen here.
     */
    val config: AppConfig by lazy { configInteractor.config }

    /**
     * Each instance creates its own cache, so the cached profile is not shared with other
     * instances.
     */
    val cacheProfileRepo = CacheProfileRepo()
    val disposables: MutableList<Disposable> = ArrayList()
    val profileChangeStatusRelay: Relay<Profile> = PublishRelay.create<Profile>()
    var d: Disposable? = null

    /**
     * Relay events are delivered on the UI scheduler; the true flag lets errors wait behind queued
     * items.
     */
    val changeProfileObservable: Observable<Profile> = profileChangeStatusRelay.observeOn(schedulersProvider.ui, true)


    fun getCurrentProfile(onSuccess: (profile: Profile) -> Unit, onError: (message: String, code: Int?) -> Unit) {

        val currentProfile = cacheProfileRepo.currentProfile

        if (currentProfile != null) {
            onSuccess.invoke(currentProfile)
        } else {
            val disposable = profileRepo
                .getCurrentProfile()
                .subscribe(
                    { responseProfileSelect ->

                        val error = responseProfileSelect.error
                        if (error?.message != null) {
                            // The message was checked non-null just above; the code may be null.
                            onError.invoke(error.message!!, error.code)
                        } else {
                            val profile = responseProfileSelect.getProfile()
                            // The profile is cached before credentials and the callback, so a
                            // nested getCurrentProfile call returns it straight from the cache.
                            cacheProfileRepo.currentProfile = profile
                            updateCredentials(profile)
                            onSuccess.invoke(profile)
                        }
                    },
                    { t ->
                        onError.invoke(t?.message ?: t.toString(), null)
                    }
                )

            disposables.add(disposable)
        }
    }



    @Deprecated("use account manager method instead")
    fun updateCredentials(profile: Profile) {
        // An empty id keeps the previous profileID rather than clearing it.
        credentialHolder.profileID = if (profile.id.isNotEmpty()) profile.id else credentialHolder.profileID
        credentialHolder.profileTitle = profile.title
        credentialHolder.isChosenMainProfile = profile.isMain
        credentialHolder.ageRestrictionItemTitle = profile.restrictionItem.title
        credentialHolder.ageRestrictionItemId = profile.restrictionItem.id
        credentialHolder.ageRestriction = profile.restriction
        credentialHolder.avatar = profile.avatar.url
        credentialHolder.avatarId = profile.avatar.id

        // Null when the config has no usersProfile or ageRestriction list; otherwise a new list of
        // entries whose valueId matches the profile's restriction id.
        val ageRestrictions = config.usersProfile?.ageRestriction?.filterTo(ArrayList()) {
            it.valueId == profile.restrictionItem.id
        }

        if (ageRestrictions == null) {
            credentialHolder.systemArg = config.apiParams?.vodType ?: "hwi_vod_id"
            credentialHolder.age_lteArg = null
        } else {
            // Fallback order: the first match's system, then the config vodType, then
            // "hwi_vod_id". For example, an empty match list leaves age_lteArg null and systemArg
            // set to vodType, or to "hwi_vod_id" if vodType is missing.
            credentialHolder.systemArg = ageRestrictions.firstOrNull()?.getParamsForApi?.system
                ?: config.apiParams?.vodType
                        ?: "hwi_vod_id"
            credentialHolder.age_lteArg = ageRestrictions.firstOrNull()?.getParamsForApi?.age_lte
        }
    }
}
