/*
 * Holds the SDK's state and the actions that change it. appReducer returns a copy in which only
 * the fields named by the action are replaced. ClearUser drops the user and the token together but
 * keeps the auth challenge, which only SetAuthChallenge changes.
 */
package io.evdadex.android.models

import io.evdadex.android.models.domain.AppConfig
import io.evdadex.android.models.domain.User

data class AppState(
    val appConfig: AppConfig = AppConfig(),
    val user: User? = null,
    val authToken: String? = null,
    val authChallenge: AuthChallengeInitiatedPayload? = null
) : State

sealed class AppAction : Action {
    data class SetAppConfig(val appConfig: AppConfig) : AppAction()
    data class SetUser(val user: User, val authToken: String) : AppAction()
    object ClearUser : AppAction()
    data class SetAuthChallenge(val authChallenge: AuthChallengeInitiatedPayload?) : AppAction()
}

fun appReducer(state: AppState, action: AppAction): AppState = when (action) {
    is AppAction.SetAppConfig -> state.copy(appConfig = action.appConfig)
    is AppAction.SetUser -> state.copy(user = action.user, authToken = action.authToken)
    AppAction.ClearUser -> state.copy(user = null, authToken = null)
    is AppAction.SetAuthChallenge -> state.copy(authChallenge = action.authChallenge)
}
