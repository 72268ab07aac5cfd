/*
 * StateRepo owns the one store that the whole SDK reads and dispatches to, starting from a default
 * AppState. loadAppConfig fetches through AppConfigRepo, which converts the network config to the
 * domain one, and then dispatches it. A failed fetch throws before the dispatch, so the previous
 * config stays.
 */
package io.evdadex.android.models.repos

import io.evdadex.android.models.AppAction
import io.evdadex.android.models.AppState
import io.evdadex.android.models.Store
import io.evdadex.android.models.appReducer
import io.evdadex.android.models.network.AppConfigApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StateRepo @Inject constructor() {
    @Inject lateinit var appConfigRepo: AppConfigRepo

    val store = Store<AppState, AppAction>(AppState(), ::appReducer)

    suspend fun loadAppConfig(appId: String) =
        store.dispatch(AppAction.SetAppConfig(appConfigRepo.getAppConfig(appId)))
}

@Singleton
class AppConfigRepo @Inject constructor() {
    @Inject lateinit var appConfigApi: AppConfigApi

    suspend fun getAppConfig(appId: String) = appConfigApi.getAppConfig(appId).asDomainModel()
}
