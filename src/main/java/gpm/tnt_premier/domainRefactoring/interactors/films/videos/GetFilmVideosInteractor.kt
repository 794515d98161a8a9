/*
 * Wraps an injected FilmsRepository in a private field, and the class body is empty.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films.videos

import javax.inject.Inject
import repositories.FilmsRepository

class GetFilmVideosInteractor @Inject constructor(
    private val filmsRepo: FilmsRepository
) {

}
