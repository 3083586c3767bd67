/*
 * Wraps the view_preview_filter layout and exposes a SnappyRecyclerView, a ScrollView and a plain
 * View as final fields. inflate builds the tree and passes its root to bind. bind checks the three
 * ids in order, builds the instance only when all are found, and otherwise throws naming the first
 * missing id.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.catti_camera.R;
import com.tech.catti_camera.views.SnappyRecyclerView;

public final class ViewPreviewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SnappyRecyclerView rcvFilter;

  @NonNull
  public final ScrollView srcView;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View vSelect;

  private ViewPreviewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SnappyRecyclerView rcvFilter, @NonNull ScrollView srcView, @NonNull View vSelect) {
    this.rootView = rootView;
    this.rcvFilter = rcvFilter;
    this.srcView = srcView;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView so that bind gets
    // this layout's root.
    View root = inflater.inflate(R.layout.view_preview_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, a layout without srcView leaves id at R.id.srcView, so vSelect is never looked
    // up and the message names srcView.
    missingId: {
      id = R.id.rcvFilter;
      SnappyRecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.srcView;
      ScrollView srcView = ViewBindings.findChildViewById(rootView, id);
      if (srcView == null) {
        break missingId;
      }

      id = R.id.vSelect;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ViewPreviewFilterBinding((ConstraintLayout) rootView, rcvFilter, srcView, vSelect);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
