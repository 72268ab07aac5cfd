/*
 * Binds the `key_transfer_layout` layout, whose `ConstraintLayout` root must contain the
 * `ComposeView` with ID `key_transfer_start_compose_view`. `inflate` builds the tree and passes
 * its root to `bind`, which throws if that view cannot be found.
 */
package io.evdadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evdadex.android.R;

public final class KeyTransferLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView keyTransferStartComposeView;

  private KeyTransferLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView keyTransferStartComposeView) {
    this.rootView = rootView;
    this.keyTransferStartComposeView = keyTransferStartComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the binding always wraps the
    // inflated root. `attachToParent` true with a null `parent` throws on `addView`.
    View root = inflater.inflate(R.layout.key_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyTransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child view is required. If it is absent, `id` still holds this ID, and the thrown
      // message names it via `getResourceName`.
      id = R.id.key_transfer_start_compose_view;
      ComposeView keyTransferStartComposeView = ViewBindings.findChildViewById(rootView, id);
      if (keyTransferStartComposeView == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after the child lookup succeeds.
      return new KeyTransferLayoutBinding((ConstraintLayout) rootView, keyTransferStartComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
