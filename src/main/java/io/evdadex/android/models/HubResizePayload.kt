/*
 * Serializable payload holding an optional height string under key "height", null by default.
 */
package io.evdadex.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HubResizePayload (
    @SerialName("height")
    var height: String? = null
)
