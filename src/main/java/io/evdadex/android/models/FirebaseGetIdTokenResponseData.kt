/*
 * Serializable response holding one optional token, null when the field is absent.
 */
package io.evdadex.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FirebaseGetIdTokenResponseData(
    @SerialName("token")
    val token: String? = null,
)
