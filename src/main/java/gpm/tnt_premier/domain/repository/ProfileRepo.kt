/*
 * Renaming completes with no value, and a BehaviorSubject replays the latest nickname to each new
 * subscriber.
 */
package gpm.tnt_premier.domain.repository

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

interface ProfileRepo {

    fun modifyName(newName: String): Completable

    fun getNicknameChangeObserver() : BehaviorSubject<String>

}
