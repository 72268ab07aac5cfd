/*
 * Dagger component that wires the SDK's repos, API pieces, context and event emitter; Evdadex
 * builds it with an ApiClientModule for the configured API URL, then injects the config and fills
 * in the shared context.
 */
package io.evdadex.android

import dagger.Component
import io.evdadex.android.authenticators.passkeys.PasskeysCommon
import io.evdadex.android.models.EvdadexConfig
import io.evdadex.android.models.EvdadexConnectionAction
import io.evdadex.android.models.network.SignInLinkApi
import io.evdadex.android.models.repos.AuthRepo
import io.evdadex.android.models.repos.SignInRepo
import io.evdadex.android.models.repos.StateRepo
import io.evdadex.android.models.repos.UserRepo
import io.evdadex.android.util.ApiClientModule
import io.evdadex.android.util.EvdadexContext
import io.evdadex.android.util.EvdadexEvent
import io.evdadex.android.util.EvdadexEventEmitter
import javax.inject.Singleton

@Singleton
@Component(modules = [ApiClientModule::class])
interface EvdadexGraph {
    fun stateRepo(): StateRepo
    fun userRepo(): UserRepo
    fun authRepo(): AuthRepo
    fun connectionAction(): EvdadexConnectionAction
    fun signInRepo(): SignInRepo
    fun signInLinkApi(): SignInLinkApi
    fun evdadexContext(): EvdadexContext
    fun passkeyAuthenticator(): PasskeysCommon
    fun evdadexEventEmitter(): EvdadexEventEmitter<EvdadexEvent>
    fun inject(evdadexConfig: EvdadexConfig)
}
