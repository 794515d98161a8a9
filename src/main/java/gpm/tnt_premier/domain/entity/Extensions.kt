package gpm.tnt_premier.domain.entity

import io.reactivex.Completable
import io.reactivex.Single

/** An empty string. */
fun emptyString(): String = ""

/** The SHA-256 hash of this string as lowercase hex. */
fun String.toSha256(): String = ShaConverter().convert(ShaConverter.SHA_256, this)

/** This string, or [default] when it is null or empty. */
fun String?.ifNullOrEmpty(default: String): String = if (isNullOrEmpty()) default else this

/** This list with [element] added at the end when [condition] holds, else this list unchanged. */
fun <T> List<T>.plusIf(condition: Boolean, element: T): List<T> = if (condition) this + element else this

/** A Completable that runs [action] on subscription. */
fun completable(action: () -> Unit): Completable = Completable.fromAction { action() }

/** A Completable that runs this function on subscription. */
@JvmName("completableOf")
fun (() -> Unit).completable(): Completable = Completable.fromAction { this() }

/** A Single that runs [action] on subscription and emits its result. */
fun <T> single(action: () -> T): Single<T> = Single.fromCallable { action() }

/** When this Completable completes, subscribes to the Single that [action] builds then and emits its value. */
fun <T> Completable.flatMapToSingle(action: () -> Single<T>): Single<T> = andThen(Single.defer { action() })

/** Runs [action] with the emitted value as a side effect, passing the value on unchanged. */
fun <T> Single<T>.process(action: (T) -> Unit): Single<T> = doOnSuccess { action(it) }

/**
 * Runs [doOnSuccess] with the value [observable] emits, then emits true; an error of [observable]
 * passes on unchanged and skips [doOnSuccess].
 */
@JvmName("processThenTrue")
fun <T : Any> process(observable: Single<T>, doOnSuccess: (T) -> Unit): Single<Boolean> =
    observable.doOnSuccess { doOnSuccess(it) }.map { true }

/** Runs the Completable that [action] builds from the emitted value, then emits that value. */
infix fun <T : Any> Single<T>.andThenDo(action: (T) -> Completable): Single<T> =
    flatMap { value -> action(value).andThen(Single.just(value)) }

/** This map without the entries whose key is null. */
@Suppress("UNCHECKED_CAST")
fun <K : Any, V> Map<out K?, V>.filterNotNullKey(): Map<K, V> = filterKeys { it != null } as Map<K, V>

/** This map without the entries whose value is null. */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/** At most the first [maxLength] characters of this string; shorter strings come back whole. */
fun String.safeSubstring(maxLength: Int): String = take(maxLength)
