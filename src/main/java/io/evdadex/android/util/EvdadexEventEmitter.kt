/*
 * Listeners are kept in a copy-on-write list, so emit iterates a snapshot. A listener added or
 * removed during emit takes effect from the next event. off needs the same lambda instance that
 * was passed to on.
 */
package io.evdadex.android.util

import io.evdadex.android.models.domain.User
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class EvdadexEventEmitter<T> @Inject constructor() {
    private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

    fun on(listener: (T) -> Unit) {
        listeners.add(listener)
    }

    fun off(listener: (T) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Listeners run on the emitting thread in registration order. A listener that throws stops the
     * rest from running.
     */
    fun emit(event: T) = listeners.forEach { it(event) }
}

sealed class EvdadexEvent {
    data class SignedIn(val user: User) : EvdadexEvent()
    data object SignedOut : EvdadexEvent()
}
