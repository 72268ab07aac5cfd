/*
 * The activity records itself in EvdadexContext for its lifetime, so Credential Manager prompts
 * can attach to it. It picks the sheet from the intent extra and draws it. On destroy, it clears
 * the record only if the record still points at itself.
 */
package io.evdadex.android.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.evdadex.android.evdadex
import io.evdadex.android.views.key_transfer.KeyTransferBottomSheet

/**
 * Shows the sheet its intent names and finishes when the sheet is dismissed.
 */
class EvdadexBottomSheetActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        evdadex.graph.evdadexContext().activity = this
        // A missing or unknown extra falls back to the hub sheet.
        val sheet = when (intent.getStringExtra(EXTRA_SHEET)) {
            SHEET_KEY_TRANSFER -> KeyTransferBottomSheet(this) { finish() }
            else -> HubBottomSheet(this) { finish() }
        }
        setContent { sheet.BottomSheet() }
    }

    override fun onDestroy() {
        val evdadexContext = evdadex.graph.evdadexContext()
        // The identity check keeps a sheet activity that has since replaced the record from being
        // cleared when an older one is destroyed.
        if (evdadexContext.activity === this) evdadexContext.activity = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SHEET = "io.evdadex.android.SHEET"
        const val SHEET_HUB = "hub"
        const val SHEET_KEY_TRANSFER = "key_transfer"

        fun start(context: Context, sheet: String) {
            val intent = Intent(context, EvdadexBottomSheetActivity::class.java).putExtra(EXTRA_SHEET, sheet)
            // Starting an activity from a non-activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
