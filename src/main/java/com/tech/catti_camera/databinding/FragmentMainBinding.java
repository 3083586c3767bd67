/*
 * Holds typed references to every view of the main camera screen: the CameraView, header, image
 * buttons, Lottie view, SemiCircleView, SnappyRecyclerView, text labels, a ViewGesture, several
 * plain Views and a nested filter-preview binding. The inflate overloads build
 * R.layout.fragment_main and pass the root to bind, which is also the entry point for a view
 * inflated elsewhere. bind looks up each of the 29 IDs in field order, stops at the first one
 * missing and throws with its name. Only when all are present does it wrap the viewFilter view in
 * its own binding and call the private constructor.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.cameraview.CameraView;
import com.tech.catti_camera.R;
import com.tech.catti_camera.views.HeaderCamera;
import com.tech.catti_camera.views.SemiCircleView;
import com.tech.catti_camera.views.SnappyRecyclerView;
import com.tech.catti_camera.views.ViewGesture;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final FrameLayout flTime;

  /**
   * The four Guidelines are required like any other view, so a layout that drops one makes bind
   * throw naming it.
   */
  @NonNull
  public final Guideline gd1;

  @NonNull
  public final Guideline gd2;

  @NonNull
  public final Guideline gd3;

  @NonNull
  public final Guideline gd4;

  @NonNull
  public final HeaderCamera header;

  @NonNull
  public final ImageView imCapture;

  @NonNull
  public final ImageView imChangeCamera;

  @NonNull
  public final ImageView imImageRecent;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgCloseResult;

  @NonNull
  public final LottieAnimationView ivImage2;

  @NonNull
  public final SemiCircleView progressSlowVideo;

  @NonNull
  public final SnappyRecyclerView rcvTypeCamera;

  @NonNull
  public final RelativeLayout rlNoPermission;

  @NonNull
  public final TextView tvResultQR;

  @NonNull
  public final TextViewMedium tvTimer;

  @NonNull
  public final TextViewRegular tvTypeFilter;

  @NonNull
  public final TextViewRegular tvZoom;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vBgZoom;

  @NonNull
  public final ViewGesture vGesture;

  @NonNull
  public final View vSizeCamera;

  @NonNull
  public final View vSizeSquare;

  @NonNull
  public final View vSizeVideo;

  /**
   * Unlike the other fields, this holds a nested binding built from the viewFilter view rather
   * than the view itself. Code reaches that part of the tree through the nested binding's own
   * members.
   */
  @NonNull
  public final ViewPreviewFilterBinding viewFilter;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type (seven
   * plain Views, five ImageViews, four Guidelines), so swapping two of them still compiles but
   * binds the wrong view to a field.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView camera,
      @NonNull FrameLayout flTime, @NonNull Guideline gd1, @NonNull Guideline gd2,
      @NonNull Guideline gd3, @NonNull Guideline gd4, @NonNull HeaderCamera header,
      @NonNull ImageView imCapture, @NonNull ImageView imChangeCamera,
      @NonNull ImageView imImageRecent, @NonNull ImageView imgBlur, @NonNull ImageView imgCloseResult,
      @NonNull LottieAnimationView ivImage2, @NonNull SemiCircleView progressSlowVideo,
      @NonNull SnappyRecyclerView rcvTypeCamera, @NonNull RelativeLayout rlNoPermission,
      @NonNull TextView tvResultQR, @NonNull TextViewMedium tvTimer,
      @NonNull TextViewRegular tvTypeFilter, @NonNull TextViewRegular tvZoom, @NonNull View v1,
      @NonNull View v2, @NonNull View vBgBottom, @NonNull View vBgZoom,
      @NonNull ViewGesture vGesture, @NonNull View vSizeCamera, @NonNull View vSizeSquare,
      @NonNull View vSizeVideo, @NonNull ViewPreviewFilterBinding viewFilter) {
    this.rootView = rootView;
    this.camera = camera;
    this.flTime = flTime;
    this.gd1 = gd1;
    this.gd2 = gd2;
    this.gd3 = gd3;
    this.gd4 = gd4;
    this.header = header;
    this.imCapture = imCapture;
    this.imChangeCamera = imChangeCamera;
    this.imImageRecent = imImageRecent;
    this.imgBlur = imgBlur;
    this.imgCloseResult = imgCloseResult;
    this.ivImage2 = ivImage2;
    this.progressSlowVideo = progressSlowVideo;
    this.rcvTypeCamera = rcvTypeCamera;
    this.rlNoPermission = rlNoPermission;
    this.tvResultQR = tvResultQR;
    this.tvTimer = tvTimer;
    this.tvTypeFilter = tvTypeFilter;
    this.tvZoom = tvZoom;
    this.v1 = v1;
    this.v2 = v2;
    this.vBgBottom = vBgBottom;
    this.vBgZoom = vBgZoom;
    this.vGesture = vGesture;
    this.vSizeCamera = vSizeCamera;
    this.vSizeSquare = vSizeSquare;
    this.vSizeVideo = vSizeVideo;
    this.viewFilter = viewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use it as one without a cast. The
    // cast in bind guarantees the type.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the optional addView below does it once. Passing
    // true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The labelled block lets every failed check share the single throw after it. Reaching the
    // return means every local is non-null.
    missingId: {
      id = R.id.camera;
      // findViewById infers its return type from the variable. An ID found on a view of another
      // class, say a plain View under R.id.camera, throws ClassCastException here instead of
      // taking the missing-view path.
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.flTime;
      FrameLayout flTime = rootView.findViewById(id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.gd1;
      Guideline gd1 = rootView.findViewById(id);
      if (gd1 == null) {
        break missingId;
      }

      id = R.id.gd2;
      Guideline gd2 = rootView.findViewById(id);
      if (gd2 == null) {
        break missingId;
      }

      id = R.id.gd3;
      Guideline gd3 = rootView.findViewById(id);
      if (gd3 == null) {
        break missingId;
      }

      id = R.id.gd4;
      Guideline gd4 = rootView.findViewById(id);
      if (gd4 == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderCamera header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imCapture;
      ImageView imCapture = rootView.findViewById(id);
      if (imCapture == null) {
        break missingId;
      }

      id = R.id.imChangeCamera;
      ImageView imChangeCamera = rootView.findViewById(id);
      if (imChangeCamera == null) {
        break missingId;
      }

      id = R.id.imImageRecent;
      ImageView imImageRecent = rootView.findViewById(id);
      if (imImageRecent == null) {
        break missingId;
      }

      id = R.id.imgBlur;
      ImageView imgBlur = rootView.findViewById(id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.imgCloseResult;
      ImageView imgCloseResult = rootView.findViewById(id);
      if (imgCloseResult == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      LottieAnimationView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.progressSlowVideo;
      SemiCircleView progressSlowVideo = rootView.findViewById(id);
      if (progressSlowVideo == null) {
        break missingId;
      }

      id = R.id.rcvTypeCamera;
      SnappyRecyclerView rcvTypeCamera = rootView.findViewById(id);
      if (rcvTypeCamera == null) {
        break missingId;
      }

      id = R.id.rlNoPermission;
      RelativeLayout rlNoPermission = rootView.findViewById(id);
      if (rlNoPermission == null) {
        break missingId;
      }

      id = R.id.tvResultQR;
      TextView tvResultQR = rootView.findViewById(id);
      if (tvResultQR == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextViewMedium tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTypeFilter;
      TextViewRegular tvTypeFilter = rootView.findViewById(id);
      if (tvTypeFilter == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      // Lookup order sets which ID is reported. If only tvZoom were missing, the first 19 lookups
      // succeed and this 20th one breaks out with id equal to R.id.tvZoom.
      TextViewRegular tvZoom = rootView.findViewById(id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vBgBottom;
      View vBgBottom = rootView.findViewById(id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.vBgZoom;
      View vBgZoom = rootView.findViewById(id);
      if (vBgZoom == null) {
        break missingId;
      }

      id = R.id.vGesture;
      ViewGesture vGesture = rootView.findViewById(id);
      if (vGesture == null) {
        break missingId;
      }

      id = R.id.vSizeCamera;
      View vSizeCamera = rootView.findViewById(id);
      if (vSizeCamera == null) {
        break missingId;
      }

      id = R.id.vSizeSquare;
      View vSizeSquare = rootView.findViewById(id);
      if (vSizeSquare == null) {
        break missingId;
      }

      id = R.id.vSizeVideo;
      View vSizeVideo = rootView.findViewById(id);
      if (vSizeVideo == null) {
        break missingId;
      }

      id = R.id.viewFilter;
      // Looked up as a plain View because its type does not matter here; it is only handed to
      // ViewPreviewFilterBinding.bind below.
      View viewFilter = rootView.findViewById(id);
      if (viewFilter == null) {
        break missingId;
      }
      // Runs only after all 29 lookups succeed. Any exception from this nested bind escapes
      // directly, without the missing-view message built after the block.
      ViewPreviewFilterBinding viewBindingFilter = ViewPreviewFilterBinding.bind(viewFilter);

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException after all lookups pass.
      return new FragmentMainBinding((ConstraintLayout) rootView, camera, flTime, gd1, gd2, gd3,
          gd4, header, imCapture, imChangeCamera, imImageRecent, imgBlur, imgCloseResult, ivImage2,
          progressSlowVideo, rcvTypeCamera, rlNoPermission, tvResultQR, tvTimer, tvTypeFilter,
          tvZoom, v1, v2, vBgBottom, vBgZoom, vGesture, vSizeCamera, vSizeSquare, vSizeVideo,
          viewBindingFilter);
    }
    // Only reachable by a break, so id holds the lookup that returned null. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
