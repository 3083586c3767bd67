/*
 * Wraps the view_flash layout and exposes its three TextViewMedium option views as final fields.
 * It is used on its own through inflate, or nested: LayoutHeaderCameraBinding.bind passes the view
 * found under R.id.viewFlash to bind here. A missing view in this layout therefore also makes the
 * header's bind throw, naming the inner id.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewMedium;

public final class ViewFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium tvFlashAuto;

  @NonNull
  public final TextViewMedium tvFlashOff;

  @NonNull
  public final TextViewMedium tvFlashOn;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ViewFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium tvFlashAuto, @NonNull TextViewMedium tvFlashOff,
      @NonNull TextViewMedium tvFlashOn) {
    this.rootView = rootView;
    this.tvFlashAuto = tvFlashAuto;
    this.tvFlashOff = tvFlashOff;
    this.tvFlashOn = tvFlashOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by addView rather than by the inflater, so bind gets this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.view_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If tvFlashOff is missing, the break fires with id equal to R.id.tvFlashOff, and tvFlashOn is
    // never looked up.
    missingId: {
      id = R.id.tvFlashAuto;
      TextViewMedium tvFlashAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashAuto == null) {
        break missingId;
      }

      id = R.id.tvFlashOff;
      TextViewMedium tvFlashOff = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOff == null) {
        break missingId;
      }

      id = R.id.tvFlashOn;
      TextViewMedium tvFlashOn = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashOn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewFlashBinding((ConstraintLayout) rootView, tvFlashAuto, tvFlashOff, tvFlashOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
