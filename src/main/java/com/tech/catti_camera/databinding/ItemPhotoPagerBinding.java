/*
 * Binds a pager page layout that holds a gesture-enabled image view, a VideoPlayer, a loading
 * ProgressBar and two FrameLayouts. inflate builds R.layout.item_photo_pager and calls bind. bind
 * requires all five ids under a ConstraintLayout root and otherwise throws, naming the first view
 * that is absent.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.tech.catti_camera.R;
import com.tech.catti_camera.views.VideoPlayer;

public final class ItemPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final GestureImageView imgPhoto;

  @NonNull
  public final ProgressBar progressLoadImage;

  @NonNull
  public final VideoPlayer video2;

  private ItemPhotoPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl1,
      @NonNull FrameLayout flView, @NonNull GestureImageView imgPhoto,
      @NonNull ProgressBar progressLoadImage, @NonNull VideoPlayer video2) {
    this.rootView = rootView;
    this.fl1 = fl1;
    this.flView = flView;
    this.imgPhoto = imgPhoto;
    this.progressLoadImage = progressLoadImage;
    this.video2 = video2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the page is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_photo_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPagerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.fl1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.flView;
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      GestureImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.progressLoadImage;
      ProgressBar progressLoadImage = rootView.findViewById(id);
      if (progressLoadImage == null) {
        break missingId;
      }

      id = R.id.video2;
      VideoPlayer video2 = rootView.findViewById(id);
      if (video2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is some other ViewGroup.
      return new ItemPhotoPagerBinding((ConstraintLayout) rootView, fl1, flView, imgPhoto,
          progressLoadImage, video2);
    }
    // For example, a layout without video2 reports R.id.video2's full resource name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
