/*
 * Turns an inflated header layout into one object that holds each named child view as a typed
 * final field. Both inflate overloads build the view tree from R.layout.layout_header_camera and
 * pass its root to bind. bind looks up twenty ids in a fixed order, builds the instance only when
 * all of them are present, and otherwise throws. The flash sub-view is not kept as a plain view:
 * bind hands it to ViewFlashBinding.bind, so this binding carries a nested binding whose own three
 * views are checked as well. Each call to bind returns a new object over the tree it was given.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewMedium;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so every
 * field a caller reads is non-null.
 */
public final class LayoutHeaderCameraBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as ConstraintLayout because bind casts the received
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group groupShowCamera;

  @NonNull
  public final Group groupShowVideo;

  @NonNull
  public final ImageView imFilter;

  @NonNull
  public final ImageView imFlash;

  @NonNull
  public final ImageView imFlashInvisible;

  @NonNull
  public final ImageView imHdr;

  @NonNull
  public final ImageView imHdrInvisible;

  @NonNull
  public final ImageView imSetting;

  @NonNull
  public final ImageView imSettingInvisible;

  @NonNull
  public final ImageView imTimer;

  @NonNull
  public final ImageView imTimerInvisible;

  @NonNull
  public final TextViewMedium tvHdrAuto;

  @NonNull
  public final TextViewMedium tvHdrOff;

  @NonNull
  public final TextViewMedium tvHdrOn;

  @NonNull
  public final TextView tvQualityVideo;

  @NonNull
  public final TextView tvTimeVideo;

  @NonNull
  public final TextViewMedium tvTimer10;

  @NonNull
  public final TextViewMedium tvTimer3;

  @NonNull
  public final TextViewMedium tvTimerOff;

  /**
   * Holds the nested binding rather than the raw view, so callers reach the flash texts through
   * fields such as viewFlash.tvFlashAuto, and viewFlash.getRoot() returns the included view
   * itself.
   */
  @NonNull
  public final ViewFlashBinding viewFlash;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private LayoutHeaderCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupShowCamera, @NonNull Group groupShowVideo, @NonNull ImageView imFilter,
      @NonNull ImageView imFlash, @NonNull ImageView imFlashInvisible, @NonNull ImageView imHdr,
      @NonNull ImageView imHdrInvisible, @NonNull ImageView imSetting,
      @NonNull ImageView imSettingInvisible, @NonNull ImageView imTimer,
      @NonNull ImageView imTimerInvisible, @NonNull TextViewMedium tvHdrAuto,
      @NonNull TextViewMedium tvHdrOff, @NonNull TextViewMedium tvHdrOn,
      @NonNull TextView tvQualityVideo, @NonNull TextView tvTimeVideo,
      @NonNull TextViewMedium tvTimer10, @NonNull TextViewMedium tvTimer3,
      @NonNull TextViewMedium tvTimerOff, @NonNull ViewFlashBinding viewFlash) {
    this.rootView = rootView;
    this.groupShowCamera = groupShowCamera;
    this.groupShowVideo = groupShowVideo;
    this.imFilter = imFilter;
    this.imFlash = imFlash;
    this.imFlashInvisible = imFlashInvisible;
    this.imHdr = imHdr;
    this.imHdrInvisible = imHdrInvisible;
    this.imSetting = imSetting;
    this.imSettingInvisible = imSettingInvisible;
    this.imTimer = imTimer;
    this.imTimerInvisible = imTimerInvisible;
    this.tvHdrAuto = tvHdrAuto;
    this.tvHdrOff = tvHdrOff;
    this.tvHdrOn = tvHdrOn;
    this.tvQualityVideo = tvQualityVideo;
    this.tvTimeVideo = tvTimeVideo;
    this.tvTimer10 = tvTimer10;
    this.tvTimer3 = tvTimer3;
    this.tvTimerOff = tvTimerOff;
    this.viewFlash = viewFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to take layout params for the root,
   * so the tree comes back detached.
   */
  @NonNull
  public static LayoutHeaderCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here: the parent is passed only so the root gets layout params
    // from it. Attaching through addView below lets bind receive the layout's own root and not the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.layout_header_camera, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the throw below while id still holds the id of the
    // failed lookup. For example, if imFlash is absent, the two groups and imFilter are found, id
    // is then set to R.id.imFlash, and the message names that view.
    missingId: {
      // Lookups run in this fixed order, so a layout missing several views reports only the
      // earliest one in the sequence.
      id = R.id.groupShowCamera;
      Group groupShowCamera = ViewBindings.findChildViewById(rootView, id);
      if (groupShowCamera == null) {
        break missingId;
      }

      id = R.id.groupShowVideo;
      Group groupShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupShowVideo == null) {
        break missingId;
      }

      id = R.id.imFilter;
      ImageView imFilter = ViewBindings.findChildViewById(rootView, id);
      if (imFilter == null) {
        break missingId;
      }

      id = R.id.imFlash;
      ImageView imFlash = ViewBindings.findChildViewById(rootView, id);
      if (imFlash == null) {
        break missingId;
      }

      id = R.id.imFlashInvisible;
      ImageView imFlashInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imFlashInvisible == null) {
        break missingId;
      }

      id = R.id.imHdr;
      ImageView imHdr = ViewBindings.findChildViewById(rootView, id);
      if (imHdr == null) {
        break missingId;
      }

      id = R.id.imHdrInvisible;
      ImageView imHdrInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imHdrInvisible == null) {
        break missingId;
      }

      id = R.id.imSetting;
      ImageView imSetting = ViewBindings.findChildViewById(rootView, id);
      if (imSetting == null) {
        break missingId;
      }

      id = R.id.imSettingInvisible;
      ImageView imSettingInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imSettingInvisible == null) {
        break missingId;
      }

      id = R.id.imTimer;
      ImageView imTimer = ViewBindings.findChildViewById(rootView, id);
      if (imTimer == null) {
        break missingId;
      }

      id = R.id.imTimerInvisible;
      ImageView imTimerInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imTimerInvisible == null) {
        break missingId;
      }

      id = R.id.tvHdrAuto;
      TextViewMedium tvHdrAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvHdrAuto == null) {
        break missingId;
      }

      id = R.id.tvHdrOff;
      TextViewMedium tvHdrOff = ViewBindings.findChildViewById(rootView, id);
      if (tvHdrOff == null) {
        break missingId;
      }

      id = R.id.tvHdrOn;
      TextViewMedium tvHdrOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHdrOn == null) {
        break missingId;
      }

      id = R.id.tvQualityVideo;
      TextView tvQualityVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityVideo == null) {
        break missingId;
      }

      id = R.id.tvTimeVideo;
      TextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      id = R.id.tvTimer10;
      TextViewMedium tvTimer10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer10 == null) {
        break missingId;
      }

      id = R.id.tvTimer3;
      TextViewMedium tvTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer3 == null) {
        break missingId;
      }

      id = R.id.tvTimerOff;
      TextViewMedium tvTimerOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOff == null) {
        break missingId;
      }

      id = R.id.viewFlash;
      // Fetched as a plain View, without a type check, because ViewFlashBinding.bind below reads
      // its children.
      View viewFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewFlash == null) {
        break missingId;
      }
      // If the included layout lacks one of its own three views, this call throws with that inner
      // id, not R.id.viewFlash.
      ViewFlashBinding binding_viewFlash = ViewFlashBinding.bind(viewFlash);

      // The cast expects the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutHeaderCameraBinding((ConstraintLayout) rootView, groupShowCamera,
          groupShowVideo, imFilter, imFlash, imFlashInvisible, imHdr, imHdrInvisible, imSetting,
          imSettingInvisible, imTimer, imTimerInvisible, tvHdrAuto, tvHdrOff, tvHdrOn,
          tvQualityVideo, tvTimeVideo, tvTimer10, tvTimer3, tvTimerOff, binding_viewFlash);
    }
    // Turns the numeric id into its resource name for the message. The error is raised as a
    // NullPointerException, so code catching that type also catches a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
