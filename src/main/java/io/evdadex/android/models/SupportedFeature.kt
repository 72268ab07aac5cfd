/*
 * Serializable pair of a feature's name and its enabled flag, both stored as text.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class SupportedFeature(
    var name: String,
    var enabled: String
)
