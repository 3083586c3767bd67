/*
 * Binds a filter preview item. inflate builds R.layout.item_preview_filter, and bind finds its two
 * ImageViews, cameraPreview and imgDots, under a ConstraintLayout root. Both are required, so bind
 * throws NullPointerException naming the first one that is missing.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;

public final class ItemPreviewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraPreview;

  @NonNull
  public final ImageView imgDots;

  private ItemPreviewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraPreview, @NonNull ImageView imgDots) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.imgDots = imgDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the item's root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_preview_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewFilterBinding bind(@NonNull View rootView) {
    int id;
    // If cameraPreview is missing, imgDots is never looked up and the message names cameraPreview.
    missingId: {
      id = R.id.cameraPreview;
      ImageView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.imgDots;
      ImageView imgDots = rootView.findViewById(id);
      if (imgDots == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ItemPreviewFilterBinding((ConstraintLayout) rootView, cameraPreview, imgDots);
    }
    // id holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
