/*
 * Wraps the dialog_alert layout in an object whose fields are its cancel and OK buttons, two
 * divider views and the title and content text views. The inflate overloads inflate the layout and
 * pass its root to bind, which finds six child IDs in a fixed order and constructs the binding
 * only if every one is present.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;
import com.minenex.common.text.TextViewSemiBold;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the other views are reached through the
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewMedium btnCancel;

  @NonNull
  public final TextViewMedium btnOk;

  @NonNull
  public final View line;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextViewRegular tvContentAlert;

  @NonNull
  public final TextViewSemiBold tvTitleAlert;

  private DialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewMedium btnCancel, @NonNull TextViewMedium btnOk, @NonNull View line,
      @NonNull View lineVertical, @NonNull TextViewRegular tvContentAlert,
      @NonNull TextViewSemiBold tvTitleAlert) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.line = line;
    this.lineVertical = lineVertical;
    this.tvContentAlert = tvContentAlert;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is supplied; the
    // manual addView then attaches it, and would fail with a null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnCancel, btnOk, line, lineVertical, tvContentAlert, tvTitleAlert; the first
    // absent one ends the block with id still set to it, so later IDs are never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextViewMedium btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextViewMedium btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      View lineVertical = rootView.findViewById(id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tvContentAlert;
      TextViewRegular tvContentAlert = rootView.findViewById(id);
      if (tvContentAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextViewSemiBold tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root is cast to ConstraintLayout.
      return new DialogAlertBinding((ConstraintLayout) rootView, btnCancel, btnOk, line,
          lineVertical, tvContentAlert, tvTitleAlert);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing btnOk is
    // reported with a name ending in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
