/*
 * UserRepo and SignInRepo read and write their parts of StateRepo's store. The getters read the
 * current state on every access. setUser and clearUser dispatch first and emit afterwards, so
 * listeners that read the store see the change. Emitting goes through the global `evdadex`, so an
 * Evdadex must have been constructed first.
 */
package io.evdadex.android.models.repos

import io.evdadex.android.evdadex
import io.evdadex.android.models.AppAction
import io.evdadex.android.models.AuthChallengeInitiatedPayload
import io.evdadex.android.models.AuthenticationPayload
import io.evdadex.android.models.domain.User
import io.evdadex.android.util.EvdadexContext
import io.evdadex.android.util.EvdadexEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user and token; each change is told to the listeners on `evdadex.events`.
 */
@Singleton
class UserRepo @Inject constructor(
    private val stateRepo: StateRepo,
    private val evdadexContext: EvdadexContext
) {
    val user get() = stateRepo.store.currentState.user

    val authToken get() = stateRepo.store.currentState.authToken

    fun setUser(payload: AuthenticationPayload) {
        // The token is stored beside the user, not on it.
        val user = User(payload.userId, payload.userIdentifier)
        stateRepo.store.dispatch(AppAction.SetUser(user, payload.authToken))
        evdadex.events.emit(EvdadexEvent.SignedIn(user))
    }

    fun clearUser() {
        stateRepo.store.dispatch(AppAction.ClearUser)
        evdadex.events.emit(EvdadexEvent.SignedOut)
    }
}

@Singleton
class SignInRepo @Inject constructor() {
    @Inject lateinit var stateRepo: StateRepo

    val authChallenge get() = stateRepo.store.currentState.authChallenge

    fun setAuthChallenge(payload: AuthChallengeInitiatedPayload) =
        stateRepo.store.dispatch(AppAction.SetAuthChallenge(payload))

    /**
     * Dispatching null clears the challenge. AuthRepo.authenticate calls this on every sign-in.
     */
    fun clearAuthChallenge() = stateRepo.store.dispatch(AppAction.SetAuthChallenge(null))
}
