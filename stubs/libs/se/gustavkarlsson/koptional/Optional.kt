// Stand-in for koptional (se.gustavkarlsson.koptional): an Optional that holds a value (Present) or none (Absent).
package se.gustavkarlsson.koptional

sealed class Optional<out T : Any> {
    abstract val value: T?

    /** The value; throws when there is none. */
    val valueUnsafe: T get() = value ?: throw NoSuchElementException("Value is null")

    val isPresent: Boolean get() = value != null

    val isAbsent: Boolean get() = value == null

    fun ifPresent(consumer: (T) -> Unit): Optional<T> = apply { value?.let(consumer) }

    fun ifAbsent(action: () -> Unit): Optional<T> = apply { if (value == null) action() }

    /** Absent stays Absent; a mapper giving null gives Absent. */
    fun <R : Any> map(mapper: (T) -> R?): Optional<R> = optionalOf(value?.let(mapper))

    open operator fun component1(): T? = value
}

data class Present<out T : Any>(override val value: T) : Optional<T>()

object Absent : Optional<Nothing>() {
    override val value: Nothing? get() = null

    override fun toString() = "Absent"
}

fun <T : Any> optionalOf(value: T?): Optional<T> = if (value == null) Absent else Present(value)

fun <T : Any> T?.toOptional(): Optional<T> = optionalOf(this)

fun <T : Any> Optional<T>.valueOr(other: () -> T): T = value ?: other()
