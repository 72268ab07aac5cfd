/*
 * Serializable API error body in which only message is required, while error and messages default
 * to null.
 */
package io.evdadex.android.models.network

import kotlinx.serialization.Serializable

@Serializable
data class APIError(
    var error: String? = null,
    var message: String,
    var messages: List<String>? = null,
)
