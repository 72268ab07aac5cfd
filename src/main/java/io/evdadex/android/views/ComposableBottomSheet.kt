/*
 * Provides a base for Compose modal bottom sheets: subclasses supply Content, and BottomSheet
 * wraps it in a sheet with hidden, peek and fully expanded detents, a loading overlay and keyboard
 * handling. Content gets three callbacks to move the sheet, turn the loader on or off, and allow
 * or block detent changes. The loader shows a configured Lottie animation if there is one,
 * otherwise a progress spinner in the hub's primary color. While the composable is active, a
 * layout listener on the activity's root view expands the sheet fully whenever the keyboard is
 * visible.
 */
package io.evdadex.android.views

import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.composables.core.ModalBottomSheet
import com.composables.core.Sheet
import com.composables.core.SheetDetent
import com.composables.core.rememberModalBottomSheetState
import io.evdadex.android.evdadex
import io.evdadex.android.util.convertStringToColor
import kotlinx.coroutines.launch

/**
 * Peek height is 60% of the container, so a 1000px container gives a 600px sheet.
 */
val peek = SheetDetent(identifier = "peek") { containerHeight, _ ->
    containerHeight * 0.6f
}

internal abstract class ComposableBottomSheet(
    val activity: EvdadexBottomSheetActivity,
    open val onDismiss: () -> Unit = {}
) {
    // Read only once, as the starting value of the loading state, so changing it later has no
    // effect on a sheet that is already shown.
    open val shouldDisplayLoader: Boolean = false

    // Called when the sheet reports a dismissal.
    open fun dismiss() {
        onDismiss()
    }

    @Composable
    internal fun BottomSheet() {
        val coroutineScope = rememberCoroutineScope()
        // Seeded from shouldDisplayLoader; after that only Content changes it, through
        // onLoadingChange.
        val (isLoading, setIsLoading) = remember {
            mutableStateOf(shouldDisplayLoader)
        }
        // Content fades to invisible while loading and back to opaque afterwards, so the loader
        // never appears on top of visible content.
        val contentAlpha by animateFloatAsState(targetValue = if (!isLoading) 1f else 0f)
        // A plain local, not state: it is set again on every recomposition from the remembered
        // Lottie results and stays null until a composition has loaded.
        var loadingLottieComposition: LottieComposition? = null
        // Touches on editable composables within the bottom sheet content can be captured by the system.
        // In order to ensure that they get shown properly, the sheet must be fully expanded, but in order
        // to ensure that the sheet is dismissible by default (intended), the sheet must not be dismissible
        // when it hosts editable components. This state is used to manage that.
        val (canTouchBackgroundToDismiss, setCanTouchBackgroundToDismiss) = remember {
            mutableStateOf(true)
        }

        evdadex.config.customizations.loadingAnimation?.let {
            loadingLottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(it)).value
        }

        // If both a raw resource and a JSON string are configured, the JSON string wins because it
        // is assigned last.
        evdadex.config.customizations.loadingAnimationJsonString?.let {
            loadingLottieComposition = rememberLottieComposition(LottieCompositionSpec.JsonString(it)).value
        }

        val appConfig = evdadex.store.currentState.appConfig.config
        val customizations = appConfig.hub.customizations
        // Used when the hub has no customizations or no primary color.
        val primaryColor = customizations?.primaryColor ?: "#5b13df"
        val primaryColorValue = convertStringToColor(primaryColor)

        val detents = listOf(
            SheetDetent.Hidden, peek, SheetDetent.FullyExpanded
        )
        // When Content has turned touch dismissal off, confirmDetentChange returns false and the
        // sheet refuses to move to another detent.
        val sheetState = rememberModalBottomSheetState(
            initialDetent = peek,
            detents = detents,
            confirmDetentChange = { canTouchBackgroundToDismiss }
        )

        ModalBottomSheet(state = sheetState, onDismiss = { dismiss() }) {
            Sheet {
                Box {
                    Box(modifier = Modifier.alpha(contentAlpha)) {
                        Content(
                            animateSheetToDetent = {
                                coroutineScope.launch {
                                    // animateTo suspends, so it runs in a coroutine tied to this
                                    // composable.
                                    sheetState.animateTo(it)
                                }
                            },
                            onLoadingChange = setIsLoading,
                            onTouchDismissChange = setCanTouchBackgroundToDismiss
                        )
                    }

                    // Drawn after the content inside the outer Box, so the loader sits on top of
                    // it, centered.
                    if (isLoading) {
                        val composition = loadingLottieComposition
                        if (composition != null) {
                            LottieAnimation(
                                composition = composition,
                                modifier = Modifier.align(Alignment.Center),
                                iterations = LottieConstants.IterateForever
                            )
                        } else {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center),
                                color = primaryColorValue
                            )
                        }
                    }
                }
            }
        }

        // Below code handles un-breaking the bottom sheet after the keyboard is opened and then closed.
        // This generally leaves the sheet stuck once it gets too small to fit in the bounds of the visible
        // view.
        val context = LocalContext.current
        DisposableEffect(context) {
            // Outside a ComponentActivity no listener is added, and the effect disposes as a
            // no-op.
            val activity = context as? ComponentActivity ?: return@DisposableEffect onDispose {}
            val rootView = activity.window.decorView.rootView

            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView)
                // If the root insets are not available, the keyboard is treated as open, which
                // pushes the sheet to full expansion.
                val isKeyboardOpen = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true

                // Once the sheet is fully expanded, later layout passes start no new animation.
                if (isKeyboardOpen && sheetState.currentDetent != SheetDetent.FullyExpanded) {
                    coroutineScope.launch {
                        sheetState.animateTo(SheetDetent.FullyExpanded)
                    }
                }
            }

            rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            // Runs when the composable leaves or the context changes, so the listener never
            // outlives this sheet.
            onDispose {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    // Implementations report loading with onLoadingChange(true or false) and block detent changes
    // with onTouchDismissChange(false) while editable fields are shown.
    @Composable
    abstract fun Content(
        animateSheetToDetent: (SheetDetent) -> Unit,
        onLoadingChange: (Boolean) -> Unit,
        onTouchDismissChange: (Boolean) -> Unit
    )
}
