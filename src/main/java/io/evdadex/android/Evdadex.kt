package io.evdadex.android

import android.content.Context
import io.evdadex.android.models.EvdadexConfig
import io.evdadex.android.util.ApiClientModule
import io.evdadex.android.views.EvdadexBottomSheetActivity

lateinit var evdadex: Evdadex

/**
 * The SDK's public entry: builds the graph for [config] and becomes the shared [evdadex] instance.
 */
class Evdadex(context: Context, val config: EvdadexConfig) {
    val graph: EvdadexGraph = DaggerEvdadexGraph.builder()
        .apiClientModule(ApiClientModule(config.apiUrl))
        .build()

    val events = graph.evdadexEventEmitter()

    init {
        graph.inject(config)
        graph.evdadexContext().let {
            it.context = context.applicationContext
            it.appId = config.appId
        }
        evdadex = this
    }

    val store get() = config.stateRepo.store

    val state get() = store.stateAsStateFlow()

    // Loads the app's config from the API into the store.
    suspend fun connect() = graph.connectionAction().connect()

    fun showHub(context: Context) =
        EvdadexBottomSheetActivity.start(context, EvdadexBottomSheetActivity.SHEET_HUB)

    fun showKeyTransfer(context: Context) =
        EvdadexBottomSheetActivity.start(context, EvdadexBottomSheetActivity.SHEET_KEY_TRANSFER)

    fun signOut() = config.authRepo.signOut()
}
