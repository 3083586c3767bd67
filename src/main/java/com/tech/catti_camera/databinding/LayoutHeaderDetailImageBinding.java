/*
 * Binds the layout_header_detail_image tree, a ConstraintLayout holding a back ImageView, a
 * btnAllMedia text view, a LinearLayout lnTextDetail, location and time text views, and a
 * vStatusBar view. Both inflate overloads finish in bind, which resolves the six children in
 * order. bind either builds the instance or throws with the name of the first child that is
 * absent. The text fields are typed to font-specific TextView subclasses, so the layout must
 * declare those exact classes.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;
import com.minenex.common.text.TextViewSemiBold;

public final class LayoutHeaderDetailImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewSemiBold btnAllMedia;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout lnTextDetail;

    @NonNull
    public final TextViewMedium tvLocation;

    @NonNull
    public final TextViewRegular tvTime;

    /**
     * Typed as plain View, so any class under this id is accepted, and only an absent id fails the
     * lookup.
     */
    @NonNull
    public final View vStatusBar;

    /**
     * Private, so instances exist only after bind has confirmed every lookup, and none of the
     * fields can be null.
     */
    private LayoutHeaderDetailImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewSemiBold btnAllMedia, @NonNull ImageView imgBack,
            @NonNull LinearLayout lnTextDetail, @NonNull TextViewMedium tvLocation,
            @NonNull TextViewRegular tvTime, @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.btnAllMedia = btnAllMedia;
        this.imgBack = imgBack;
        this.lnTextDetail = lnTextDetail;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderDetailImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here. The parent gives layout params, and attaching is done
        // separately below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_header_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderDetailImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break from any check lands after this block with id still set to the id that was just
        // searched.
        missingId: {
            id = R.id.btnAllMedia;
            // Assigning the generic findViewById result casts it, so a view with this id that is
            // not a TextViewSemiBold throws ClassCastException instead of the missing-view
            // exception.
            TextViewSemiBold btnAllMedia = rootView.findViewById(id);
            if (btnAllMedia == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            // Example: if btnAllMedia and imgBack are found but lnTextDetail is absent, the block
            // breaks with id set to R.id.lnTextDetail. The message names lnTextDetail, and the
            // last three views are never searched.
            id = R.id.lnTextDetail;
            LinearLayout lnTextDetail = rootView.findViewById(id);
            if (lnTextDetail == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextViewMedium tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextViewRegular tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.vStatusBar;
            View vStatusBar = rootView.findViewById(id);
            if (vStatusBar == null) {
                break missingId;
            }

            // Casts the root with no type check, so the layout's top element must be a
            // ConstraintLayout.
            return new LayoutHeaderDetailImageBinding((ConstraintLayout) rootView, btnAllMedia,
                    imgBack, lnTextDetail, tvLocation, tvTime, vStatusBar);
        }
        // Turns the failing id into its resource name so that the exception shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
