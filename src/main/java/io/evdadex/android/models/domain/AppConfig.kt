/*
 * The domain app config that StateRepo keeps in the store. The network AppConfig's asDomainModel
 * builds it, and its all-default constructor gives the empty config AppState starts with. The
 * Google and customization classes carry @Serializable and snake_case names so they can be decoded
 * directly. The schema classes are plain data classes filled by asDomainModel.
 */
package io.evdadex.android.models.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class AppConfig(
    val config: AppConfigConfig = AppConfigConfig(),
    val signInMethods: SignInMethods = SignInMethods(),
    val schema: Map<String, AppSchemaField> = emptyMap()
)

@Serializable
data class HubConfig(
    val customizations: CustomizationsConfig? = null
)

@Serializable
data class CustomizationsConfig(
    @SerialName("primary_color")
    val primaryColor: String? = null,
    @SerialName("font_family")
    val fontFamily: String? = null
)

@Serializable
data class GoogleSignInMethod(
    @SerialName("one_tap")
    val oneTap: GoogleOneTap = GoogleOneTap()
)

@Serializable
data class AnonymousSignInMethod(
    val enabled: Boolean = false
)

@Serializable
data class GoogleOneTap(
    @SerialName("mobile_app")
    val mobileApp: GoogleOneTapMobileApp = GoogleOneTapMobileApp()
)

@Serializable
data class GoogleOneTapMobileApp(
    @SerialName("client_id")
    val clientId: String? = null
)

/**
 * No field has a default, so every construction passes all five fields, nulls included.
 */
data class AppSchemaField(
    val displayName: String?,
    val type: String?,
    val required: Boolean?,
    val ownedBy: String?,
    val encryption: AppSchemaFieldEncryption?
)

data class AppSchemaFieldEncryption(
    val state: AppSchemaEncryptionState?
)

enum class AppSchemaEncryptionState {
    Enabled,
    Disabled
}
