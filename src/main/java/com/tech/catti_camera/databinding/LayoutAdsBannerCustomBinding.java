/*
 * Binds the layout_ads_banner_custom tree: a RelativeLayout root with a FrameLayout ad_view_group
 * and a tvLoading TextView. Every construction path runs through bind, which checks the required
 * children in order and throws on the first one absent. rlAds is not a separate child: bind takes
 * it from the root itself, so rlAds and getRoot() return the same object.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;

public final class LayoutAdsBannerCustomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adViewGroup;

    /**
     * Same object as rootView. No id lookup backs it, so it cannot be missing.
     */
    @NonNull
    public final RelativeLayout rlAds;

    @NonNull
    public final TextView tvLoading;

    /**
     * Private and called only from bind, so every field is non-null by the time an instance
     * exists.
     */
    private LayoutAdsBannerCustomBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adViewGroup, @NonNull RelativeLayout rlAds,
            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.adViewGroup = adViewGroup;
        this.rlAds = rlAds;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdsBannerCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdsBannerCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and the flag is applied afterwards with addView.
        // A null parent combined with attachToParent true therefore throws.
        View root = inflater.inflate(R.layout.layout_ads_banner_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdsBannerCustomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ad_view_group;
            FrameLayout adViewGroup = rootView.findViewById(id);
            if (adViewGroup == null) {
                break missingId;
            }

            // This is a plain cast of the root with no null check. If the root is not a
            // RelativeLayout, it fails with ClassCastException before tvLoading is even looked up.
            RelativeLayout rlAds = (RelativeLayout) rootView;

            id = R.id.tvLoading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            return new LayoutAdsBannerCustomBinding((RelativeLayout) rootView, adViewGroup, rlAds,
                    tvLoading);
        }
        // id names the lookup that broke out. For example, if ad_view_group is absent, tvLoading
        // is never searched and the message names ad_view_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
