/*
 * Binds the splash layout. inflate builds R.layout.fragment_splash and passes its root to bind,
 * which resolves six required children by id and keeps them in final fields: a guideline, two logo
 * images, a progress bar and two text views. Both entry points end in bind, so a missing id or a
 * root that is not a ConstraintLayout fails there.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewRegular;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, but it is still required
   * here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final ImageView imgLogo1;

  @NonNull
  public final ImageView imgLogo2;

  @NonNull
  public final ProgressBar pgStart;

  @NonNull
  public final TextViewRegular tvAppName;

  @NonNull
  public final TextViewRegular tvLoadingAds;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gh1,
      @NonNull ImageView imgLogo1, @NonNull ImageView imgLogo2, @NonNull ProgressBar pgStart,
      @NonNull TextViewRegular tvAppName, @NonNull TextViewRegular tvLoadingAds) {
    this.rootView = rootView;
    this.gh1 = gh1;
    this.imgLogo1 = imgLogo1;
    this.imgLogo2 = imgLogo2;
    this.pgStart = pgStart;
    this.tvAppName = tvAppName;
    this.tvLoadingAds = tvLoadingAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching, if requested, happens
    // on the next line, so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the constructor call to the throw.
    missingId: {
      id = R.id.gh1;
      Guideline gh1 = rootView.findViewById(id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.imgLogo1;
      ImageView imgLogo1 = rootView.findViewById(id);
      if (imgLogo1 == null) {
        break missingId;
      }

      id = R.id.imgLogo2;
      ImageView imgLogo2 = rootView.findViewById(id);
      if (imgLogo2 == null) {
        break missingId;
      }

      id = R.id.pgStart;
      ProgressBar pgStart = rootView.findViewById(id);
      if (pgStart == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextViewRegular tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLoadingAds;
      TextViewRegular tvLoadingAds = rootView.findViewById(id);
      if (tvLoadingAds == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentSplashBinding((ConstraintLayout) rootView, gh1, imgLogo1, imgLogo2,
          pgStart, tvAppName, tvLoadingAds);
    }
    // id still holds the id of the failed lookup, for example R.id.pgStart if the progress bar is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
