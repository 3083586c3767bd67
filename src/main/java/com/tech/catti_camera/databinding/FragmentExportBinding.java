/*
 * Holds typed references to the fragment_export layout: a back button, an ad area made of a
 * ConstraintLayout and a FrameLayout, a CircleSeekBar with progress and loading text, and three
 * text pairs whose IDs match name, size and type with a Content counterpart. Both inflate
 * overloads inflate fragment_export and hand its root to bind. bind looks up fourteen child IDs in
 * a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.tech.catti_camera.util.CircleSeekBar;
import com.minenex.common.IconView;
import com.minenex.common.text.TextViewBold;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;
import com.minenex.common.text.TextViewSemiBold;

public final class FragmentExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adViewGroup and layoutAds are both required, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final ConstraintLayout adViewGroup;

  @NonNull
  public final IconView btnBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final CircleSeekBar sbExport;

  /**
   * tbExport is typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View tbExport;

  @NonNull
  public final TextViewBold tvExport;

  @NonNull
  public final TextViewBold tvLoading;

  @NonNull
  public final TextViewRegular tvName;

  @NonNull
  public final TextViewMedium tvNameContent;

  @NonNull
  public final TextViewSemiBold tvProgress;

  @NonNull
  public final TextViewRegular tvSize;

  @NonNull
  public final TextViewMedium tvSizeContent;

  @NonNull
  public final TextViewRegular tvType;

  @NonNull
  public final TextViewMedium tvTypeContent;

  /**
   * The private constructor only stores references; all checking happens in bind before it is
   * called.
   */
  private FragmentExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adViewGroup, @NonNull IconView btnBack,
      @NonNull FrameLayout layoutAds, @NonNull CircleSeekBar sbExport, @NonNull View tbExport,
      @NonNull TextViewBold tvExport, @NonNull TextViewBold tvLoading,
      @NonNull TextViewRegular tvName, @NonNull TextViewMedium tvNameContent,
      @NonNull TextViewSemiBold tvProgress, @NonNull TextViewRegular tvSize,
      @NonNull TextViewMedium tvSizeContent, @NonNull TextViewRegular tvType,
      @NonNull TextViewMedium tvTypeContent) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnBack = btnBack;
    this.layoutAds = layoutAds;
    this.sbExport = sbExport;
    this.tbExport = tbExport;
    this.tvExport = tvExport;
    this.tvLoading = tvLoading;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
    this.tvSizeContent = tvSizeContent;
    this.tvType = tvType;
    this.tvTypeContent = tvTypeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root itself, while passing parent still lets
    // the inflater build layout parameters from it. addView then attaches when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from adViewGroup to tvTypeContent. For example, if tvProgress is
    // missing, the nine earlier lookups succeed, the block breaks with id equal to
    // R.id.tvProgress, and the later four IDs are never searched.
    missingId: {
      id = R.id.adViewGroup;
      ConstraintLayout adViewGroup = rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      IconView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = rootView.findViewById(id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.sbExport;
      CircleSeekBar sbExport = rootView.findViewById(id);
      if (sbExport == null) {
        break missingId;
      }

      id = R.id.tbExport;
      View tbExport = rootView.findViewById(id);
      if (tbExport == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextViewBold tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextViewBold tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewRegular tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextViewMedium tvNameContent = rootView.findViewById(id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextViewSemiBold tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextViewRegular tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeContent;
      TextViewMedium tvSizeContent = rootView.findViewById(id);
      if (tvSizeContent == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewRegular tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeContent;
      TextViewMedium tvTypeContent = rootView.findViewById(id);
      if (tvTypeContent == null) {
        break missingId;
      }

      // All fourteen views are non-null here; the root is cast to ConstraintLayout, so a root of
      // another type fails with ClassCastException.
      return new FragmentExportBinding((ConstraintLayout) rootView, adViewGroup, btnBack, layoutAds,
          sbExport, tbExport, tvExport, tvLoading, tvName, tvNameContent, tvProgress, tvSize,
          tvSizeContent, tvType, tvTypeContent);
    }
    // The message is "Missing required view with ID: " followed by the package:type/entry name,
    // for example one ending in id/tvProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
