package io.evdadex.android

import androidx.test.core.app.ApplicationProvider
import io.evdadex.android.models.EvdadexConfig
import io.evdadex.stubs.BackendStub

const val APP_ID = "app-1"

val APP_CONFIG = """
    {"config": {"subdomain": "acme", "hub": {"customizations": {"primary_color": "#112233", "font_family": "Inter"}}},
     "sign_in_methods": {"google": {"one_tap": {"mobile_app": {"client_id": "client-1"}}}, "anonymous": {"enabled": true}},
     "schema": {
       "email": {"display_name": "Email", "type": "string", "required": true, "owned_by": "user", "encryption": {"state": "enabled"}},
       "nickname": {"display_name": "Nickname", "type": "string", "required": false, "owned_by": "user", "encryption": {"state": "disabled"}}
     },
     "unknown_key": 1}
""".trimIndent()

fun startSdk(backend: BackendStub, appId: String = APP_ID) =
    Evdadex(ApplicationProvider.getApplicationContext(), EvdadexConfig(appId, backend.url))
