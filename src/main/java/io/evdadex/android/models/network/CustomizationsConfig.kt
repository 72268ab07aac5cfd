/*
 * Holds the JSON primary_color setting and copies it unchanged into the domain
 * CustomizationsConfig.
 */
package io.evdadex.android.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty string, while an explicit JSON null stays null.
 */
@Serializable
data class CustomizationsConfig(
    @SerialName("primary_color")
    var primaryColor: String? = ""
) {
    fun asDomainModel(): io.evdadex.android.models.domain.CustomizationsConfig {
        return io.evdadex.android.models.domain.CustomizationsConfig(
            primaryColor
        )
    }
}
