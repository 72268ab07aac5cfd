package io.evdadex.android.models

import io.evdadex.android.models.repos.AuthRepo
import io.evdadex.android.models.repos.SignInRepo
import io.evdadex.android.models.repos.StateRepo
import io.evdadex.android.models.repos.UserRepo
import javax.inject.Inject

class EvdadexConfig(
    val appId: String,
    val apiUrl: String = "https://api.evdadex.io/",
    val customizations: EvdadexCustomizations = EvdadexCustomizations()
) {
    @Inject lateinit var userRepo: UserRepo
    @Inject lateinit var stateRepo: StateRepo
    @Inject lateinit var authRepo: AuthRepo
    @Inject lateinit var signInRepo: SignInRepo
}

/**
 * The loader shown while a sheet loads: a Lottie raw resource or JSON string, else a progress
 * indicator.
 */
data class EvdadexCustomizations(
    val loadingAnimation: Int? = null,
    val loadingAnimationJsonString: String? = null
)
