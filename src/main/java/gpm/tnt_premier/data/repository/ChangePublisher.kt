/*
 * Lets repositories announce changes. ChangePublisher pushes items into a subject. The publish
 * extensions attach it to a Completable or Single, so an item goes out after each successful
 * result, wrapped by optional before and after callbacks.
 */
package gpm.tnt_premier.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Tells subscribers about changes: each published item reaches the current subscribers of
 * observable, delivered on the given scheduler.
 */
class ChangePublisher<T : Any>(scheduler: Scheduler) {
	private val subject = PublishSubject.create<T>()

	/**
	 * A PublishSubject keeps no history, so subscribers see only items published after they
	 * subscribe.
	 */
	val observable: Observable<T> = subject.observeOn(scheduler)

	fun publish(item: T) {
		subject.onNext(item)
	}
}

fun <T : Any> Completable.publish(
	publisher: ChangePublisher<T>,
	item: T,
	before: () -> Unit = {},
	after: () -> Unit = {}
): Completable {
	// Runs only on completion, never on error, in the order before, publish, after.
	return doOnComplete {
		before()
		publisher.publish(item)
		after()
	}
}

fun <T : Any, R> Single<R>.publish(
	publisher: ChangePublisher<T>,
	itemProducer: (R) -> T,
	before: () -> Unit = {},
	after: () -> Unit = {}
): Single<R> {
	// The item is built from the emitted result after before runs; the result itself passes
	// downstream unchanged.
	return doOnSuccess { result ->
		before()
		val item = itemProducer(result)
		publisher.publish(item)
		after()
	}
}
