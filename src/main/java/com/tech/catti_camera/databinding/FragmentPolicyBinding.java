/*
 * Gives typed access to the policy screen's back button, title and body text under a LinearLayout
 * root. inflate builds R.layout.fragment_policy and passes it to bind. bind checks the three IDs
 * in order and either builds the binding or throws naming the first one missing.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;

public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextViewRegular tvPolicy;

  @NonNull
  public final TextViewMedium tvTitlePolicy;

  private FragmentPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextViewRegular tvPolicy, @NonNull TextViewMedium tvTitlePolicy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvPolicy = tvPolicy;
    this.tvTitlePolicy = tvTitlePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextViewRegular tvPolicy = rootView.findViewById(id);
      // If tvPolicy and tvTitlePolicy were both missing, the break here leaves id at
      // R.id.tvPolicy, so the message names only tvPolicy.
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitlePolicy;
      TextViewMedium tvTitlePolicy = rootView.findViewById(id);
      if (tvTitlePolicy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, which getRoot's return type relies on.
      return new FragmentPolicyBinding((LinearLayout) rootView, btnBack, tvPolicy, tvTitlePolicy);
    }
    // id still holds the failed lookup, and getResourceName gives its readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
