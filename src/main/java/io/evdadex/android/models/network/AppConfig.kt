/*
 * Decodes the API's app config response and converts it to the domain classes. Each level's
 * asDomainModel calls its children's asDomainModel. Missing keys fall back to defaults, so `{}`
 * decodes to an all-default config. `config` is passed through unchanged because it is already the
 * domain AppConfigConfig.
 */
package io.evdadex.android.models.network

import io.evdadex.android.models.domain.AppConfigConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    val config: AppConfigConfig = AppConfigConfig(),
    @SerialName("sign_in_methods")
    val signInMethods: SignInMethods = SignInMethods(),
    val schema: Map<String, AppSchemaField> = emptyMap()
) {
    /**
     * mapValues keeps each schema field's name as the key and converts only the value.
     */
    fun asDomainModel() = io.evdadex.android.models.domain.AppConfig(
        config, signInMethods.asDomainModel(), schema.mapValues { it.value.asDomainModel() }
    )
}

@Serializable
data class SignInMethods(
    val google: GoogleSignInMethod = GoogleSignInMethod(),
    val anonymous: AnonymousSignInMethod = AnonymousSignInMethod()
) {
    fun asDomainModel() = io.evdadex.android.models.domain.SignInMethods(
        google.asDomainModel(), anonymous.asDomainModel()
    )
}

@Serializable
data class GoogleSignInMethod(
    @SerialName("one_tap")
    val oneTap: GoogleOneTap = GoogleOneTap()
) {
    fun asDomainModel() = io.evdadex.android.models.domain.GoogleSignInMethod(oneTap.asDomainModel())
}

@Serializable
data class GoogleOneTapMobileApp(
    @SerialName("client_id")
    val clientId: String? = null
) {
    fun asDomainModel() = io.evdadex.android.models.domain.GoogleOneTapMobileApp(clientId)
}

@Serializable
data class AppSchemaFieldEncryption(
    val state: AppSchemaEncryptionState? = null
) {
    /**
     * A missing or null state stays null through the safe call.
     */
    fun asDomainModel() = io.evdadex.android.models.domain.AppSchemaFieldEncryption(state?.asDomainModel())
}
