/*
 * Builds the SDK from two intent extras, starts connecting in the lifecycle scope, and draws one
 * Compose screen. The screen shows the connection status, the loaded subdomain and the signed-in
 * user's identifier. Its buttons open the hub sheet, open the key-transfer sheet and sign out.
 */
package io.evdadex.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import io.evdadex.android.Evdadex
import io.evdadex.android.evdadex
import io.evdadex.android.models.EvdadexConfig
import kotlinx.coroutines.launch

/**
 * The example app: starts the SDK against the API its intent names, connects, and offers the SDK's
 * entry points with the state it sees.
 */
class ExampleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be present, or `!!` throws NullPointerException before anything is
        // drawn. Constructing Evdadex must come before every use of `evdadex` below, because its
        // constructor is what assigns that global.
        Evdadex(this, EvdadexConfig(intent.getStringExtra(EXTRA_APP_ID)!!, intent.getStringExtra(EXTRA_API_URL)!!))
        val connection = mutableStateOf("connecting")
        lifecycleScope.launch {
            // runCatching turns a thrown connect into the text "failed: <message>". A failed
            // config load is then shown on screen and does not end the coroutine with an
            // exception.
            connection.value = runCatching { evdadex.connect() }.fold({ "connected" }, { "failed: ${it.message}" })
        }
        setContent {
            // Collecting the store's flow makes the subdomain and user lines recompose after each
            // dispatched action, for example SetUser after a sign-in.
            val state by evdadex.state.collectAsState()
            // This is the same MutableState the coroutine writes, so the status line changes from
            // "connecting" once connect returns or throws.
            val status by remember { connection }
            Column {
                Text("$status to ${state.appConfig.config.subdomain}")
                Text("User: ${state.user?.identifier ?: "signed out"}")
                Button({ evdadex.showHub(this@ExampleActivity) }) { Text("Show hub") }
                Button({ evdadex.showKeyTransfer(this@ExampleActivity) }) { Text("Show key transfer") }
                Button({ evdadex.signOut() }) { Text("Sign out") }
            }
        }
    }

    companion object {
        /**
         * These are the keys onCreate reads. ExampleRun sets both when it launches the activity.
         */
        const val EXTRA_APP_ID = "appId"
        const val EXTRA_API_URL = "apiUrl"
    }
}
