package io.evdadex.android.models.domain

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode input that omits any field; subdomain stays null when
 * absent.
 */
@Serializable
data class AppConfigConfig(
    val hub: HubConfig = HubConfig(),
    val customizations: CustomizationsConfig = CustomizationsConfig(),
    val subdomain: String? = null
)
