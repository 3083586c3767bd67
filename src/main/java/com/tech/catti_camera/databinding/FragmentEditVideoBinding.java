/*
 * View binding for the edit-video screen: inflate builds the layout and hands the root to bind,
 * which finds each required child by id and wraps them all in one object. The fields are typed to
 * the custom text views, FrameLayout and PlayerView, so the layout must declare views of those
 * classes under these ids. A missing id makes bind throw instead of returning a partly filled
 * binding.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.minenex.common.text.TextViewBold;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;
import com.tech.catti_camera.R;

/**
 * Holds the views of fragment_edit_video.
 */
public final class FragmentEditVideoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so the root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextViewBold btnExport;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Container that loadBanner fills with the native banner view.
   */
  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Surface that playVideo attaches the fragment's player to.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextViewRegular tvDuration;

  /**
   * One of the three speed labels; EditVideoFragment maps them to 0.25, 0.5 and 0.75 and colours
   * the chosen one.
   */
  @NonNull
  public final TextViewMedium tvSpeed025;

  @NonNull
  public final TextViewMedium tvSpeed05;

  @NonNull
  public final TextViewMedium tvSpeed075;

  @NonNull
  public final TextViewBold tvTitle;

  private FragmentEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextViewBold btnExport,
      @NonNull ImageView btnMute,
      @NonNull ImageView btnPlay,
      @NonNull FrameLayout layoutAds,
      @NonNull PlayerView playerView,
      @NonNull TextViewRegular tvDuration,
      @NonNull TextViewMedium tvSpeed025,
      @NonNull TextViewMedium tvSpeed05,
      @NonNull TextViewMedium tvSpeed075,
      @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnMute = btnMute;
    this.btnPlay = btnPlay;
    this.layoutAds = layoutAds;
    this.playerView = playerView;
    this.tvDuration = tvDuration;
    this.tvSpeed025 = tvSpeed025;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed075 = tvSpeed075;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so attachToParent alone decides
    // attachment; with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditVideoBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the first view that was missing.
    int id;
    // Labelled block: any lookup that returns null breaks out, skipping the constructor and
    // falling through to the exception below.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExport;
      TextViewBold btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageView btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = rootView.findViewById(id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewRegular tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSpeed025;
      TextViewMedium tvSpeed025 = rootView.findViewById(id);
      if (tvSpeed025 == null) {
        break missingId;
      }

      id = R.id.tvSpeed05;
      TextViewMedium tvSpeed05 = rootView.findViewById(id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tvSpeed075;
      TextViewMedium tvSpeed075 = rootView.findViewById(id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEditVideoBinding((ConstraintLayout) rootView, btnBack, btnExport, btnMute, btnPlay, layoutAds, playerView, tvDuration, tvSpeed025, tvSpeed05, tvSpeed075, tvTitle);
    }
    // Turns the failing id into its full resource name, such as com.tech.catti_camera:id/btnMute,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
