/*
 * Inflates or adopts the item_type_camera view tree and keeps direct references to its root and to
 * its single tvName TextView. Both inflate overloads end in bind, which is the only place that
 * checks the tree and builds an instance.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tech.catti_camera.R;

public final class ItemTypeCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, after the tvName lookup has succeeded, and
     * neither field can be null.
     */
    private ItemTypeCameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. Attaching is
        // done by hand below, which means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_type_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeCameraBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.tvName;
            // findViewById also matches the root itself and searches all descendants. The first
            // match wins if an id repeats.
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose top element is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new ItemTypeCameraBinding((ConstraintLayout) rootView, tvName);
        }
        // Reached only through break. id still holds the id that failed, which getResourceName
        // turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
