/*
 * Maps the QR result screen's views to typed fields: a back ImageView, two Guidelines, four
 * TextViews, a FrameLayout, a plain View, a ScrollView, a RelativeLayout and a TextViewBold.
 * inflate builds R.layout.fragment_result_q_r and always ends in bind, which can also take a view
 * inflated elsewhere. bind finds each of the twelve IDs in field order and throws naming the first
 * one absent. Otherwise it hands all of them, with the root cast to ConstraintLayout, to the
 * private constructor.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewBold;

public final class FragmentResultQRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackResultQR;

  @NonNull
  public final Guideline guildCenter;

  @NonNull
  public final Guideline guildCenterWidth;

  /**
   * Declared as TextView, so the layout must put a TextView or subclass under R.id.imgCopy. An
   * ImageView there would throw ClassCastException in bind.
   */
  @NonNull
  public final TextView imgCopy;

  @NonNull
  public final TextView imgShare;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final View lineTbAlbum;

  @NonNull
  public final ScrollView scrollResult;

  @NonNull
  public final RelativeLayout tbResultQR;

  @NonNull
  public final TextView tvOpenLink;

  @NonNull
  public final TextView tvResultQR;

  @NonNull
  public final TextViewBold tvTbResultQR;

  /**
   * Four parameters are plain TextViews and two are Guidelines, so argument order must match the
   * call in bind. A swap compiles but binds the wrong view.
   */
  private FragmentResultQRBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackResultQR, @NonNull Guideline guildCenter,
      @NonNull Guideline guildCenterWidth, @NonNull TextView imgCopy, @NonNull TextView imgShare,
      @NonNull FrameLayout layoutAd, @NonNull View lineTbAlbum, @NonNull ScrollView scrollResult,
      @NonNull RelativeLayout tbResultQR, @NonNull TextView tvOpenLink,
      @NonNull TextView tvResultQR, @NonNull TextViewBold tvTbResultQR) {
    this.rootView = rootView;
    this.btnBackResultQR = btnBackResultQR;
    this.guildCenter = guildCenter;
    this.guildCenterWidth = guildCenterWidth;
    this.imgCopy = imgCopy;
    this.imgShare = imgShare;
    this.layoutAd = layoutAd;
    this.lineTbAlbum = lineTbAlbum;
    this.scrollResult = scrollResult;
    this.tbResultQR = tbResultQR;
    this.tvOpenLink = tvOpenLink;
    this.tvResultQR = tvResultQR;
    this.tvTbResultQR = tvTbResultQR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultQRBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultQRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches. The check below adds the root once
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_result_q_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultQRBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Reaching the return means every local is non-null. Any break skips to the shared throw with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.btnBackResultQR;
      ImageView btnBackResultQR = rootView.findViewById(id);
      if (btnBackResultQR == null) {
        break missingId;
      }

      id = R.id.guildCenter;
      Guideline guildCenter = rootView.findViewById(id);
      if (guildCenter == null) {
        break missingId;
      }

      id = R.id.guildCenterWidth;
      Guideline guildCenterWidth = rootView.findViewById(id);
      if (guildCenterWidth == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      TextView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      TextView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.lineTbAlbum;
      View lineTbAlbum = rootView.findViewById(id);
      if (lineTbAlbum == null) {
        break missingId;
      }

      id = R.id.scrollResult;
      ScrollView scrollResult = rootView.findViewById(id);
      if (scrollResult == null) {
        break missingId;
      }

      id = R.id.tbResultQR;
      RelativeLayout tbResultQR = rootView.findViewById(id);
      if (tbResultQR == null) {
        break missingId;
      }

      id = R.id.tvOpenLink;
      TextView tvOpenLink = rootView.findViewById(id);
      if (tvOpenLink == null) {
        break missingId;
      }

      id = R.id.tvResultQR;
      TextView tvResultQR = rootView.findViewById(id);
      if (tvResultQR == null) {
        // Only the first gap is reported. If tvResultQR and tvTbResultQR were both missing, id
        // stays at R.id.tvResultQR and the last lookup never runs.
        break missingId;
      }

      id = R.id.tvTbResultQR;
      TextViewBold tvTbResultQR = rootView.findViewById(id);
      if (tvTbResultQR == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, matching getRoot's return type; another root
      // class throws ClassCastException here.
      return new FragmentResultQRBinding((ConstraintLayout) rootView, btnBackResultQR, guildCenter,
          guildCenterWidth, imgCopy, imgShare, layoutAd, lineTbAlbum, scrollResult, tbResultQR,
          tvOpenLink, tvResultQR, tvTbResultQR);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
