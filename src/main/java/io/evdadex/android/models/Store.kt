/*
 * Keeps one state value, which changes only when the reducer is applied to it and a dispatched
 * action.
 */
package io.evdadex.android.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

typealias Reducer<S, A> = (S, A) -> S

class Store<S: State, A: Action>(
    initialState: S,
    private val reducer: Reducer<S, A>
) {
    private val state = MutableStateFlow(initialState)

    val currentState: S
        get() = state.value

    fun dispatch(action: A) {
        // update retries the reducer if another thread changed the state meanwhile, so concurrent
        // dispatches never lose a result.
        state.update {
            reducer(it, action)
        }
    }

    fun stateAsStateFlow(): StateFlow<S> = state.asStateFlow()
}
