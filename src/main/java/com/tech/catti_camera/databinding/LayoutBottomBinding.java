/*
 * Binds the layout_bottom tree: a ConstraintLayout root with five ImageViews (delete, favorite,
 * mute, pause video and share) and a tvCountItemSelect TextView. The inflate overloads create the
 * tree and pass it to bind, which looks up each child in a fixed order. bind returns an instance
 * holding all six children, or throws naming the first one it could not find. Callers use the
 * public fields to reach these controls.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;

public final class LayoutBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgFavorite;

    @NonNull
    public final ImageView imgMute;

    @NonNull
    public final ImageView imgPauseVideo;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final TextView tvCountItemSelect;

    /**
     * Private and reached only through bind, which null-checks every argument first, so the public
     * fields are never null.
     */
    private LayoutBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDelete,
            @NonNull ImageView imgFavorite, @NonNull ImageView imgMute,
            @NonNull ImageView imgPauseVideo, @NonNull ImageView imgShare,
            @NonNull TextView tvCountItemSelect) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgFavorite = imgFavorite;
        this.imgMute = imgMute;
        this.imgPauseVideo = imgPauseVideo;
        this.imgShare = imgShare;
        this.tvCountItemSelect = tvCountItemSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so parent only provides layout params. The attach happens
        // below through addView, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.layout_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before searching, so whichever lookup breaks out leaves its own id for
        // the error message.
        missingId: {
            // The ids mix styles: img_delete and img_share are snake case, while imgMute and
            // imgPauseVideo are camel case. An edit to the layout must keep each id exactly as
            // written here.
            id = R.id.img_delete;
            ImageView imgDelete = rootView.findViewById(id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_favorite;
            ImageView imgFavorite = rootView.findViewById(id);
            if (imgFavorite == null) {
                break missingId;
            }

            id = R.id.imgMute;
            ImageView imgMute = rootView.findViewById(id);
            if (imgMute == null) {
                break missingId;
            }

            // Example: if img_delete, img_favorite and imgMute resolve but imgPauseVideo is
            // absent, the block breaks here. The message names imgPauseVideo, and img_share is
            // never looked up.
            id = R.id.imgPauseVideo;
            ImageView imgPauseVideo = rootView.findViewById(id);
            if (imgPauseVideo == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.tv_count_itemSelect;
            TextView tvCountItemSelect = rootView.findViewById(id);
            if (tvCountItemSelect == null) {
                break missingId;
            }

            // The root is cast unchecked, so a top-level element other than ConstraintLayout
            // throws ClassCastException even when every child is present.
            return new LayoutBottomBinding((ConstraintLayout) rootView, imgDelete, imgFavorite,
                    imgMute, imgPauseVideo, imgShare, tvCountItemSelect);
        }
        // getResourceName converts the failing numeric id into its package:id/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
