/*
 * Binds the save-and-share screen layout to typed view references. inflate builds the view tree
 * from R.layout.fragment_save_and_share and passes its root to bind, which looks up eleven
 * required child views by id and stores them in final fields. A binding object exists only after
 * every one of those views has been found under a ConstraintLayout root. Calling bind on an
 * already inflated view skips inflation and runs the same lookup.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewBold;

public final class FragmentSaveAndShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adViewGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextViewBold btnEditMore;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextViewBold btnSaveAndShare;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tbSaveAndShare;

  @NonNull
  public final TextViewBold tvLoading;

  @NonNull
  public final TextViewBold tvSaveAndShare;

  @NonNull
  public final PlayerView videoPreview;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentSaveAndShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adViewGroup, @NonNull ImageView btnBack,
      @NonNull TextViewBold btnEditMore, @NonNull ImageView btnPlayPause,
      @NonNull TextViewBold btnSaveAndShare, @NonNull RoundedImageView ivPreview,
      @NonNull FrameLayout layoutAds, @NonNull View tbSaveAndShare, @NonNull TextViewBold tvLoading,
      @NonNull TextViewBold tvSaveAndShare, @NonNull PlayerView videoPreview) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.btnEditMore = btnEditMore;
    this.btnPlayPause = btnPlayPause;
    this.btnSaveAndShare = btnSaveAndShare;
    this.ivPreview = ivPreview;
    this.layoutAds = layoutAds;
    this.tbSaveAndShare = tbSaveAndShare;
    this.tvLoading = tvLoading;
    this.tvSaveAndShare = tvSaveAndShare;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the layout root rather than parent, and bind needs that
    // root because it casts it to ConstraintLayout. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_save_and_share, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAndShareBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the first view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Control reaches the
    // return only when all eleven views were found.
    missingId: {
      id = R.id.adViewGroup;
      ConstraintLayout adViewGroup = rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditMore;
      TextViewBold btnEditMore = rootView.findViewById(id);
      if (btnEditMore == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnSaveAndShare;
      TextViewBold btnSaveAndShare = rootView.findViewById(id);
      if (btnSaveAndShare == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      RoundedImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = rootView.findViewById(id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.tbSaveAndShare;
      View tbSaveAndShare = rootView.findViewById(id);
      if (tbSaveAndShare == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextViewBold tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSaveAndShare;
      TextViewBold tvSaveAndShare = rootView.findViewById(id);
      if (tvSaveAndShare == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      PlayerView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSaveAndShareBinding((ConstraintLayout) rootView, adViewGroup, btnBack,
          btnEditMore, btnPlayPause, btnSaveAndShare, ivPreview, layoutAds, tbSaveAndShare,
          tvLoading, tvSaveAndShare, videoPreview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time. For example, a layout
    // variant without btnEditMore fails here and names btnEditMore, rather than failing later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
