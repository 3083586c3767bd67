/*
 * Binds the fragment_gallery layout, including two included sub-layouts. bind finds each child by
 * ID in order; for the included views inBottom and inHeader it wraps the found view in its own
 * binding class straight away, so this binding's fields hold nested binding objects rather than
 * raw views, alongside a ViewPager2, a SnappyRecyclerView and a plain View.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tech.catti_camera.R;
import com.tech.catti_camera.views.SnappyRecyclerView;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with ID inBottom; its own fields give access to that
   * sub-layout's children.
   */
  @NonNull
  public final LayoutBottomBinding inBottom;

  @NonNull
  public final LayoutHeaderDetailImageBinding inHeader;

  @NonNull
  public final ViewPager2 pagerPhotos;

  @NonNull
  public final SnappyRecyclerView rcvThumbImageBottom;

  @NonNull
  public final View vSelect;

  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomBinding inBottom, @NonNull LayoutHeaderDetailImageBinding inHeader,
      @NonNull ViewPager2 pagerPhotos, @NonNull SnappyRecyclerView rcvThumbImageBottom,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.inBottom = inBottom;
    this.inHeader = inHeader;
    this.pagerPhotos = pagerPhotos;
    this.rcvThumbImageBottom = rcvThumbImageBottom;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the fragment_gallery root itself, which bind requires; a requested
    // attach needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inBottom;
      View inBottom = rootView.findViewById(id);
      if (inBottom == null) {
        break missingId;
      }
      // The nested bind runs before inHeader is looked up, so the included view is wrapped in the
      // same pass as its presence check.
      LayoutBottomBinding binding_inBottom = LayoutBottomBinding.bind(inBottom);

      id = R.id.inHeader;
      View inHeader = rootView.findViewById(id);
      if (inHeader == null) {
        break missingId;
      }
      LayoutHeaderDetailImageBinding binding_inHeader = LayoutHeaderDetailImageBinding.bind(inHeader);

      id = R.id.pagerPhotos;
      ViewPager2 pagerPhotos = rootView.findViewById(id);
      if (pagerPhotos == null) {
        break missingId;
      }

      id = R.id.rcvThumbImageBottom;
      SnappyRecyclerView rcvThumbImageBottom = rootView.findViewById(id);
      if (rcvThumbImageBottom == null) {
        break missingId;
      }

      id = R.id.vSelect;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // Only the nested bindings are stored for the two included views; the raw View objects found
      // for them are not kept.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, binding_inBottom,
          binding_inHeader, pagerPhotos, rcvThumbImageBottom, vSelect);
    }
    // If pagerPhotos is absent, for example, id equals R.id.pagerPhotos at the break, and both
    // nested bindings already built are dropped along with the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
