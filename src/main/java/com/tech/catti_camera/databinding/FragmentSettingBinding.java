/*
 * Binds the views of the settings screen layout to typed fields so callers can reach them without
 * looking each one up by ID. The two inflate methods build the view tree and pass its root to
 * bind, which finds each required child in a fixed order and only then builds the object. If any
 * child is absent, bind stops at the first one missing and throws, naming that view's resource ID.
 * After that, the fields and getRoot just return the views found.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.catti_camera.R;
import com.minenex.common.IconView;
import com.minenex.common.text.TextViewBold;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;

/**
 * Holds one reference per view with an ID in the layout, and every one is checked to be non-null
 * before construction, so callers need no null checks.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it through the ViewBinding interface with its exact
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackSetting;

  @NonNull
  public final RelativeLayout btnFeedBack;

  @NonNull
  public final RelativeLayout btnLanguage;

  @NonNull
  public final RelativeLayout btnPolicy;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final RelativeLayout btnVibrator;

  @NonNull
  public final IconView imgVibrator;

  @NonNull
  public final ImageView ivFeedBack;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View lineTbAlbum;

  @NonNull
  public final SwitchCompat swVibrator;

  @NonNull
  public final RelativeLayout tbSetting;

  @NonNull
  public final TextViewRegular tvCurrentVersion;

  @NonNull
  public final TextViewMedium tvFeedBack;

  @NonNull
  public final TextViewMedium tvPolicy;

  @NonNull
  public final TextViewMedium tvShare;

  @NonNull
  public final TextViewBold tvTbSetting;

  /**
   * Private so that bind is the only way in, which guarantees every argument has already passed
   * its null check.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackSetting, @NonNull RelativeLayout btnFeedBack,
      @NonNull RelativeLayout btnLanguage, @NonNull RelativeLayout btnPolicy,
      @NonNull RelativeLayout btnShare, @NonNull RelativeLayout btnVibrator,
      @NonNull IconView imgVibrator, @NonNull ImageView ivFeedBack, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPolicy, @NonNull ImageView ivShare, @NonNull View lineTbAlbum,
      @NonNull SwitchCompat swVibrator, @NonNull RelativeLayout tbSetting,
      @NonNull TextViewRegular tvCurrentVersion, @NonNull TextViewMedium tvFeedBack,
      @NonNull TextViewMedium tvPolicy, @NonNull TextViewMedium tvShare,
      @NonNull TextViewBold tvTbSetting) {
    this.rootView = rootView;
    this.btnBackSetting = btnBackSetting;
    this.btnFeedBack = btnFeedBack;
    this.btnLanguage = btnLanguage;
    this.btnPolicy = btnPolicy;
    this.btnShare = btnShare;
    this.btnVibrator = btnVibrator;
    this.imgVibrator = imgVibrator;
    this.ivFeedBack = ivFeedBack;
    this.ivLanguage = ivLanguage;
    this.ivPolicy = ivPolicy;
    this.ivShare = ivShare;
    this.lineTbAlbum = lineTbAlbum;
    this.swVibrator = swVibrator;
    this.tbSetting = tbSetting;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvFeedBack = tvFeedBack;
    this.tvPolicy = tvPolicy;
    this.tvShare = tvShare;
    this.tvTbSetting = tvTbSetting;
  }

  /**
   * Returns the same view tree that bind was given, so a fragment can return it as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which means layout parameters from a parent are not applied to the
   * root.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view turns into an exception here, after the root has already been added to the
    // parent if attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each break leaves this block at the first null lookup and skips the constructor call. Checks
    // run in field order, so only the earliest missing view is reported.
    missingId: {
      id = R.id.btnBackSetting;
      // Searches the descendants of rootView for this ID and casts the result to the declared
      // type. A view with the right ID but the wrong class fails with a ClassCastException rather
      // than a break.
      ImageView btnBackSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSetting == null) {
        break missingId;
      }

      id = R.id.btnFeedBack;
      RelativeLayout btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      RelativeLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      RelativeLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVibrator;
      RelativeLayout btnVibrator = ViewBindings.findChildViewById(rootView, id);
      if (btnVibrator == null) {
        break missingId;
      }

      id = R.id.imgVibrator;
      IconView imgVibrator = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrator == null) {
        break missingId;
      }

      id = R.id.ivFeedBack;
      ImageView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBack == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPolicy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lineTbAlbum;
      View lineTbAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lineTbAlbum == null) {
        break missingId;
      }

      // The vibration toggle is looked up alongside its row btnVibrator and icon imgVibrator. All
      // three must exist in the layout.
      id = R.id.swVibrator;
      SwitchCompat swVibrator = ViewBindings.findChildViewById(rootView, id);
      if (swVibrator == null) {
        break missingId;
      }

      id = R.id.tbSetting;
      RelativeLayout tbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbSetting == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextViewRegular tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextViewMedium tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextViewMedium tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextViewMedium tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTbSetting;
      TextViewBold tvTbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTbSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException even when every child was found.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnBackSetting, btnFeedBack,
          btnLanguage, btnPolicy, btnShare, btnVibrator, imgVibrator, ivFeedBack, ivLanguage,
          ivPolicy, ivShare, lineTbAlbum, swVibrator, tbSetting, tvCurrentVersion, tvFeedBack,
          tvPolicy, tvShare, tvTbSetting);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if tvShare
    // were absent, the text would read "Missing required view with ID:
    // com.tech.catti_camera:id/tvShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
