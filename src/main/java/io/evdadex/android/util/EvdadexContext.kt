package io.evdadex.android.util

import android.app.Activity
import android.content.Context
import androidx.credentials.CredentialManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the SDK knows of its host: the application context, the app id, the activity showing a
 * sheet, and the Credential Manager (the platform's unless one is handed in).
 */
@Singleton
class EvdadexContext @Inject constructor() {
    lateinit var context: Context
    lateinit var appId: String
    var activity: Activity? = null

    private var handedInCredentialManager: CredentialManager? = null
    var credentialManager: CredentialManager
        get() = handedInCredentialManager ?: CredentialManager.create(context).also { handedInCredentialManager = it }
        set(value) {
            handedInCredentialManager = value
        }
}
