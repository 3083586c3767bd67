/*
 * Wraps the view_filter layout, whose root is a LinearLayout, in an object exposing two ImageViews
 * and two TextureViews as final fields. Both inflate overloads build the tree and hand its root to
 * bind. bind checks the four ids in order and throws at the first one it cannot find, so the
 * constructor only ever receives non-null views.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.catti_camera.R;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextureView textureView1;

  private ViewFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull TextureView textureView,
      @NonNull TextureView textureView1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.textureView = textureView;
    this.textureView1 = textureView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind always receives this layout's
    // root and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if img1 and img2 are found but textureView is not, id equals R.id.textureView
    // when the block is left and the message names it. textureView1 is never looked up.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.textureView1;
      TextureView textureView1 = ViewBindings.findChildViewById(rootView, id);
      if (textureView1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewFilterBinding((LinearLayout) rootView, img1, img2, textureView, textureView1);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
