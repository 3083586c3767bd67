/*
 * Binds the layout_ads_native_large tree, a ConstraintLayout with headline, body and
 * call-to-action text views, a FrameLayout ad_media, and tvAd and tvSponsored labels. bind checks
 * each child in declaration order and throws on the first one absent. clContainer is not looked up
 * by id: it is the root itself, so clContainer and getRoot() are the same view. The text fields
 * use font-specific TextView subclasses, and each layout element must be exactly that class.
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
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;
import com.minenex.common.text.TextViewSemiBold;

public final class LayoutAdsNativeLargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewRegular adBody;

    @NonNull
    public final TextViewSemiBold adCallToAction;

    @NonNull
    public final TextViewSemiBold adHeadline;

    @NonNull
    public final FrameLayout adMedia;

    /**
     * Refers to the root view, not a child. Changing it changes the same object that getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextViewMedium tvAd;

    @NonNull
    public final TextViewRegular tvSponsored;

    /**
     * Private, so bind is the only path to an instance, and it passes only references that have
     * been null-checked.
     */
    private LayoutAdsNativeLargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewRegular adBody, @NonNull TextViewSemiBold adCallToAction,
            @NonNull TextViewSemiBold adHeadline, @NonNull FrameLayout adMedia,
            @NonNull ConstraintLayout clContainer, @NonNull TextViewMedium tvAd,
            @NonNull TextViewRegular tvSponsored) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.clContainer = clContainer;
        this.tvAd = tvAd;
        this.tvSponsored = tvSponsored;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdsNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdsNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false whatever the flag says. addView below attaches it on
        // request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_ads_native_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdsNativeLargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup writes its id first, so breaking out of this block carries the failing id
        // to the code after it.
        missingId: {
            id = R.id.ad_body;
            // The generic findViewById result is cast on assignment. A view with this id but a
            // class other than TextViewRegular throws ClassCastException.
            TextViewRegular adBody = rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextViewSemiBold adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextViewSemiBold adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            FrameLayout adMedia = rootView.findViewById(id);
            if (adMedia == null) {
                break missingId;
            }

            // This is a direct cast of the root with no lookup or null check. It throws
            // ClassCastException if the root is not a ConstraintLayout, but only after the four
            // lookups above have succeeded.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tvAd;
            TextViewMedium tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            // Example: with all earlier views present and tvSponsored absent, the block breaks
            // with id equal to R.id.tvSponsored. The message ends with that name.
            id = R.id.tvSponsored;
            TextViewRegular tvSponsored = rootView.findViewById(id);
            if (tvSponsored == null) {
                break missingId;
            }

            return new LayoutAdsNativeLargeBinding((ConstraintLayout) rootView, adBody,
                    adCallToAction, adHeadline, adMedia, clContainer, tvAd, tvSponsored);
        }
        // Only the first missing view is reported. Views after it in the order are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
