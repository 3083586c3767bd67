/*
 * Binds the layout_player_control_ex tree, a RelativeLayout root with play and reload ImageViews,
 * a SeekBar sbPlay, and three text views: tvConstraint, tvCurrentPlay and tvDurationPlay. Every
 * instance comes from bind, which searches for the six children in order. bind returns them
 * together or throws, naming the first one absent. Callers then use the fields to drive these
 * controls without searching the tree again.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewSemiBold;

public final class LayoutPlayerControlExBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final ImageView btnReload;

    @NonNull
    public final SeekBar sbPlay;

    @NonNull
    public final TextView tvConstraint;

    /**
     * Typed as TextViewSemiBold, so the layout must declare that exact class under this id. A
     * plain TextView fails the cast in bind.
     */
    @NonNull
    public final TextViewSemiBold tvCurrentPlay;

    @NonNull
    public final TextViewSemiBold tvDurationPlay;

    /**
     * Private and called only from bind after every lookup has passed, so each public field is
     * non-null.
     */
    private LayoutPlayerControlExBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnPlay, @NonNull ImageView btnReload, @NonNull SeekBar sbPlay,
            @NonNull TextView tvConstraint, @NonNull TextViewSemiBold tvCurrentPlay,
            @NonNull TextViewSemiBold tvDurationPlay) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnReload = btnReload;
        this.sbPlay = sbPlay;
        this.tvConstraint = tvConstraint;
        this.tvCurrentPlay = tvCurrentPlay;
        this.tvDurationPlay = tvDurationPlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerControlExBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerControlExBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached regardless of the flag, with parent lending layout
        // params. The flag is honored afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_player_control_ex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerControlExBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup assigns id before searching. Breaking out therefore keeps the failing id,
        // and views later in the order are never searched.
        missingId: {
            id = R.id.btnPlay;
            ImageView btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnReload;
            ImageView btnReload = rootView.findViewById(id);
            if (btnReload == null) {
                break missingId;
            }

            // Example: if btnPlay and btnReload resolve but sbPlay is absent, the block breaks
            // with id equal to R.id.sbPlay. The exception names sbPlay, and the three text views
            // are not looked up.
            id = R.id.sbPlay;
            SeekBar sbPlay = rootView.findViewById(id);
            if (sbPlay == null) {
                break missingId;
            }

            id = R.id.tvConstraint;
            TextView tvConstraint = rootView.findViewById(id);
            if (tvConstraint == null) {
                break missingId;
            }

            id = R.id.tvCurrentPlay;
            TextViewSemiBold tvCurrentPlay = rootView.findViewById(id);
            if (tvCurrentPlay == null) {
                break missingId;
            }

            id = R.id.tvDurationPlay;
            TextViewSemiBold tvDurationPlay = rootView.findViewById(id);
            if (tvDurationPlay == null) {
                break missingId;
            }

            // The root is cast without a check, so a top-level element that is not a
            // RelativeLayout throws ClassCastException once all six lookups have succeeded.
            return new LayoutPlayerControlExBinding((RelativeLayout) rootView, btnPlay, btnReload,
                    sbPlay, tvConstraint, tvCurrentPlay, tvDurationPlay);
        }
        // Only reached by break. getResourceName turns the failing id into its package:id/name
        // form for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
