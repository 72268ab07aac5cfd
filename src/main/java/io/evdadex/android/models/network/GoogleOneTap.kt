/*
 * Decodes the mobile_app block and converts it, through its own mapper, into the domain
 * GoogleOneTap.
 */
package io.evdadex.android.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When mobile_app is absent, a default-constructed object is used, so mapping never meets null.
 */
@Serializable
data class GoogleOneTap(
    @SerialName("mobile_app")
    val mobileApp: GoogleOneTapMobileApp = GoogleOneTapMobileApp()
) {
    fun asDomainModel(): io.evdadex.android.models.domain.GoogleOneTap {
        return io.evdadex.android.models.domain.GoogleOneTap(
            mobileApp.asDomainModel()
        )
    }
}
