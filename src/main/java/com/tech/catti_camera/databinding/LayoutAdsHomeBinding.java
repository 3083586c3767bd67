/*
 * Binds the layout_ads_home tree, a ConstraintLayout with six required children: five TextViews
 * (headline, body, call to action, tvAd and tv_sponsored) and a FrameLayout ad_media. The inflate
 * overloads create the views and hand the root to bind. bind resolves each child in a fixed order
 * and either returns a fully populated instance or throws naming the first child it could not
 * find. Callers then read the public fields directly rather than searching the tree again.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;

public final class LayoutAdsHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final FrameLayout adMedia;

    @NonNull
    public final TextView tvAd;

    @NonNull
    public final TextView tvSponsored;

    /**
     * Private, so bind is the only caller, and it passes only references that have already been
     * null-checked.
     */
    private LayoutAdsHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adBody,
            @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
            @NonNull FrameLayout adMedia, @NonNull TextView tvAd, @NonNull TextView tvSponsored) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.tvAd = tvAd;
        this.tvSponsored = tvSponsored;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately lets parent supply
        // layout params without being touched when attachToParent is false. When the flag is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.layout_ads_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdsHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in the shared id variable before searching. A break out of
        // this block therefore leaves behind exactly the id that failed.
        missingId: {
            id = R.id.ad_body;
            TextView adBody = rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            // Example: if ad_media is absent but the three TextViews above exist, the block breaks
            // here with id set to R.id.ad_media. The exception message then ends in the resource
            // name of ad_media, in package:id/ad_media form.
            id = R.id.ad_media;
            FrameLayout adMedia = rootView.findViewById(id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            // The id here is tv_sponsored in snake case, unlike tvAd above. A rename in the layout
            // must be matched in this line.
            id = R.id.tv_sponsored;
            TextView tvSponsored = rootView.findViewById(id);
            if (tvSponsored == null) {
                break missingId;
            }

            // Casts the root without checking its type. A different top-level element causes a
            // ClassCastException after all six lookups have passed.
            return new LayoutAdsHomeBinding((ConstraintLayout) rootView, adBody, adCallToAction,
                    adHeadline, adMedia, tvAd, tvSponsored);
        }
        // Only reached by break. Converting the numeric id into its resource name makes the thrown
        // NullPointerException show which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
