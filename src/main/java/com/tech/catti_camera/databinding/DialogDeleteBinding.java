/*
 * Binds the dialog_delete layout: a ConstraintLayout root holding cancel and delete buttons, two
 * divider views and title and content text. Callers inflate through either inflate overload or
 * hand an existing root to bind; both paths end in bind, which resolves every child by ID and
 * throws when any is absent, so a returned binding never holds a null field.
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
import com.minenex.common.text.TextViewBold;
import com.minenex.common.text.TextViewRegular;
import com.minenex.common.text.TextViewSemiBold;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewRegular btnCancel;

  @NonNull
  public final TextViewRegular btnDelete;

  @NonNull
  public final View line;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextViewSemiBold tvContentAlert;

  @NonNull
  public final TextViewBold tvTitleAlert;

  private DialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewRegular btnCancel, @NonNull TextViewRegular btnDelete, @NonNull View line,
      @NonNull View lineVertical, @NonNull TextViewSemiBold tvContentAlert,
      @NonNull TextViewBold tvTitleAlert) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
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
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the call returns the layout root, which bind casts; attaching
    // happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id naming that view; if btnCancel and tvTitleAlert were
    // both missing, only btnCancel would be reported because lookups stop at the first gap.
    missingId: {
      id = R.id.btnCancel;
      TextViewRegular btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextViewRegular btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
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
      TextViewSemiBold tvContentAlert = rootView.findViewById(id);
      if (tvContentAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextViewBold tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to obtain an instance.
      return new DialogDeleteBinding((ConstraintLayout) rootView, btnCancel, btnDelete, line,
          lineVertical, tvContentAlert, tvTitleAlert);
    }
    // The exception carries the resource entry name rather than the raw integer, which makes a
    // mismatch between layout and IDs readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
