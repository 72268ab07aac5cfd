/*
 * Gives typed access to the views of the `hub_view_layout` layout. `inflate` creates the view
 * tree, then `bind` looks up the progress bar and the web view under the root and throws if either
 * is absent. The root `ConstraintLayout` doubles as `hubLayoutWrapper`.
 */
package io.evdadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.evdadex.android.R;
import io.evdadex.android.views.EvdadexWebView;

public final class HubViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hubLayoutWrapper;

  @NonNull
  public final ProgressBar hubProgressBar;

  @NonNull
  public final EvdadexWebView hubWebview;

  private HubViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hubLayoutWrapper, @NonNull ProgressBar hubProgressBar,
      @NonNull EvdadexWebView hubWebview) {
    this.rootView = rootView;
    this.hubLayoutWrapper = hubLayoutWrapper;
    this.hubProgressBar = hubProgressBar;
    this.hubWebview = hubWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with `attachToParent` false and adds the view afterwards, so `bind` receives
    // the layout's root rather than the parent. With `attachToParent` true, a null `parent` makes
    // `addView` throw.
    View root = inflater.inflate(R.layout.hub_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubViewLayoutBinding bind(@NonNull View rootView) {
    // The cast is unchecked, so a root that is not a `ConstraintLayout` throws
    // `ClassCastException` before any ID is looked up.
    ConstraintLayout hubLayoutWrapper = (ConstraintLayout) rootView;

    int id;
    // `id` records the lookup in progress, so breaking out of this block leaves it naming the
    // first missing view. For example, if the progress bar is found but the web view is not, the
    // message names `hub_webview`.
    missingId: {
      id = R.id.hubProgressBar;
      ProgressBar hubProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hubProgressBar == null) {
        break missingId;
      }

      id = R.id.hub_webview;
      EvdadexWebView hubWebview = ViewBindings.findChildViewById(rootView, id);
      if (hubWebview == null) {
        break missingId;
      }

      return new HubViewLayoutBinding((ConstraintLayout) rootView, hubLayoutWrapper, hubProgressBar,
          hubWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
