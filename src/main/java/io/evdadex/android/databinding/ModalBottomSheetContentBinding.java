/*
 * Wraps the `modal_bottom_sheet_content` layout, whose root `LinearLayout` is the only bound view.
 * `inflate` creates it, and `bind` exposes it both as the root and as `bottomSheetWrapper`.
 */
package io.evdadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.evdadex.android.R;

public final class ModalBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetWrapper;

  private ModalBottomSheetContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetWrapper) {
    this.rootView = rootView;
    this.bottomSheetWrapper = bottomSheetWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added manually when asked, so `bind` always
    // gets the layout root. A null `parent` with `attachToParent` true throws.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetContentBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the one input rejected by name. A root that is
    // not a `LinearLayout` instead fails the cast below with `ClassCastException`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bottomSheetWrapper = (LinearLayout) rootView;

    return new ModalBottomSheetContentBinding((LinearLayout) rootView, bottomSheetWrapper);
  }
}
