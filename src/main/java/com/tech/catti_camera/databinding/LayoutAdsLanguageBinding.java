/*
 * Binds the layout_ads_language tree: a ConstraintLayout holding eight required children, namely
 * icon, media and AdChoices containers, a CardView around the icon, headline, body and
 * call-to-action text views, and a tvAdMark label. bind searches for the children in a fixed
 * order, stops at the first absent one and throws with its resource name. Otherwise it hands all
 * of them to the private constructor. Several fields use TextView subclasses from
 * com.minenex.common.text, so the layout must declare those exact classes under these ids.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewBold;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewSemiBold;

public final class LayoutAdsLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adAppIcon;

    @NonNull
    public final TextViewMedium adBody;

    @NonNull
    public final TextViewBold adCallToAction;

    @NonNull
    public final FrameLayout adChoicesContainer;

    @NonNull
    public final TextViewSemiBold adHeadline;

    /**
     * A CardView, distinct from the adAppIcon FrameLayout. Both come from separate ids, so each
     * must exist.
     */
    @NonNull
    public final CardView adIconContainer;

    @NonNull
    public final FrameLayout adMedia;

    @NonNull
    public final TextView tvAdMark;

    /**
     * Only bind calls this, after every lookup has returned non-null. That keeps every public
     * field non-null for the instance's lifetime.
     */
    private LayoutAdsLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adAppIcon, @NonNull TextViewMedium adBody,
            @NonNull TextViewBold adCallToAction, @NonNull FrameLayout adChoicesContainer,
            @NonNull TextViewSemiBold adHeadline, @NonNull CardView adIconContainer,
            @NonNull FrameLayout adMedia, @NonNull TextView tvAdMark) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adChoicesContainer = adChoicesContainer;
        this.adHeadline = adHeadline;
        this.adIconContainer = adIconContainer;
        this.adMedia = adMedia;
        this.tvAdMark = tvAdMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdsLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, with parent used only for layout params. The
        // optional attach happens afterwards, so a null parent is allowed only when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.layout_ads_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdsLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On the first failed lookup the code breaks out of this block. Later views are then never
        // searched, and id keeps the failing one.
        missingId: {
            id = R.id.ad_app_icon;
            FrameLayout adAppIcon = rootView.findViewById(id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            // findViewById is generic, so the result is cast to TextViewMedium on assignment. A
            // view with this id but a different class throws ClassCastException, not the
            // missing-view exception below.
            TextViewMedium adBody = rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextViewBold adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_choices_container;
            FrameLayout adChoicesContainer = rootView.findViewById(id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextViewSemiBold adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            // Example: if every view up to ad_headline resolves but ad_icon_container is absent,
            // id equals R.id.ad_icon_container when the block breaks. The message then names
            // ad_icon_container, and ad_media and tvAdMark are never looked up.
            id = R.id.ad_icon_container;
            CardView adIconContainer = rootView.findViewById(id);
            if (adIconContainer == null) {
                break missingId;
            }

            id = R.id.ad_media;
            FrameLayout adMedia = rootView.findViewById(id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.tvAdMark;
            TextView tvAdMark = rootView.findViewById(id);
            if (tvAdMark == null) {
                break missingId;
            }

            // Casts the root unchecked, so the layout's top element must be a ConstraintLayout.
            return new LayoutAdsLanguageBinding((ConstraintLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adChoicesContainer, adHeadline, adIconContainer, adMedia,
                    tvAdMark);
        }
        // id is the lookup that failed. getResourceName gives its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
