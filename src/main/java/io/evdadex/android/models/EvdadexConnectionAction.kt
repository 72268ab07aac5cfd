/*
 * Loads the config for the app id that Evdadex stored in the context into StateRepo's store.
 */
package io.evdadex.android.models

import io.evdadex.android.models.repos.StateRepo
import io.evdadex.android.util.EvdadexContext
import javax.inject.Inject

class EvdadexConnectionAction @Inject constructor(private val evdadexContext: EvdadexContext) {
    @Inject lateinit var stateRepo: StateRepo

    suspend fun connect() = stateRepo.loadAppConfig(evdadexContext.appId)
}
