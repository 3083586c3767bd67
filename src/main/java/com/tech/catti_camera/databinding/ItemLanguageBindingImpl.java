/*
 * Implements the language row's bindings with a dirty-bit scheme. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears the
 * bits and updates only the views whose inputs changed. Bit 0x20 marks everything dirty and is set
 * by invalidateAll from the constructor, so the first pass fills every view. Access to the flags
 * is synchronized on the instance, so bits set by a setter are not lost to a binding pass that is
 * already running.
 */
package com.tech.catti_camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tech.catti_camera.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings
     * collects only the five tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An unnamed TextViewMedium at bindings index 4, whose visibility follows isDefault.
     */
    @NonNull
    private final com.minenex.common.text.TextViewMedium mboundView4;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views from their binding tags: 0 is the root, 1 the
        // flag image, 2 the language text, 3 the check image and 4 the default label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reacting to observable changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.minenex.common.text.TextViewSemiBold) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used, so these views start with
        // empty ordinary tags.
        this.imvCheck.setTag(null);
        this.imvFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.minenex.common.text.TextViewMedium) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLanguage.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // Marks all bindings dirty so that the first executeBindings pass updates all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask tested in
                // executeBindings and already covers all the individual bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 to 5 are the variable ids that the matching setters also pass to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setLang((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setFlagRes((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setIsDefault((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnCheckPress((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLang(@Nullable java.lang.String Lang) {
        // Every setter follows the same order: store the field, set its dirty bit under the lock,
        // notify observers with the variable id, then request a rebind. Because the field is
        // written before the bit, a binding pass that sees the bit reads the new value.
        this.mLang = Lang;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFlagRes(@Nullable java.lang.Integer FlagRes) {
        this.mFlagRes = FlagRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsDefault(@Nullable java.lang.Boolean IsDefault) {
        this.mIsDefault = IsDefault;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnCheckPress(@Nullable android.view.View.OnClickListener OnCheckPress) {
        this.mOnCheckPress = OnCheckPress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lang = mLang;
        java.lang.Integer flagRes = mFlagRes;
        java.lang.Boolean isDefault = mIsDefault;
        boolean isDefaultGetValue = false;
        java.lang.Boolean isChecked = mIsChecked;
        boolean isCheckedGetValue = false;
        android.graphics.drawable.Drawable drawableRadioCircleCheckedDrawableRadioCircleUnCheck = null;
        android.view.View.OnClickListener onCheckPress = mOnCheckPress;

        // Each mask pairs one variable's bit with 0x20; for example, 0x24 means isDefault changed
        // or everything was invalidated. safeUnbox maps a null Boolean to false.
        if ((dirtyFlags & 0x24L) != 0) {
            isDefaultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isDefault);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            isCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
            // The 0x40 and 0x80 bits are set only on this local copy, and none of the masks below
            // tests them.
            if((dirtyFlags & 0x28L) != 0) {
                if(isCheckedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // Example: after only setIsChecked(true), dirtyFlags is 0x8, and 0x8 & 0x28 is
            // nonzero, so the checked radio drawable is loaded. A null isChecked unboxes to false
            // and selects the unchecked drawable.
            drawableRadioCircleCheckedDrawableRadioCircleUnCheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(imvCheck.getContext(), isCheckedGetValue ? R.drawable.ic_radio_circle_checked : R.drawable.ic_radio_circle_un_check);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Only the drawable argument is set; every other image source is passed as null.
            com.tech.catti_camera.framework.presentation.language.BindingAdapterKt.loadImage(this.imvCheck, (java.lang.String) null, (android.net.Uri) null, (java.io.File) null, (java.lang.Integer) null, drawableRadioCircleCheckedDrawableRadioCircleUnCheck, (android.graphics.Bitmap) null, (byte[]) null, (java.nio.ByteBuffer) null);
        }
        // In the same example 0x8 & 0x22 is 0, so the flag image is not reloaded when only the
        // check state changes.
        if ((dirtyFlags & 0x22L) != 0) {
            com.tech.catti_camera.framework.presentation.language.BindingAdapterKt.loadImage(this.imvFlag, (java.lang.String) null, (android.net.Uri) null, (java.io.File) null, flagRes, (android.graphics.drawable.Drawable) null, (android.graphics.Bitmap) null, (byte[]) null, (java.nio.ByteBuffer) null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The listener is set on the row root, so a tap anywhere on the row reaches it;
            // passing null clears it.
            this.mboundView0.setOnClickListener(onCheckPress);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Shows or hides the default label according to the unboxed isDefault, which is false
            // when the value is null.
            com.tech.catti_camera.framework.presentation.language.BindingAdapterKt.visible(this.mboundView4, isDefaultGetValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs when lang changes or on invalidate-all; a null lang is passed through to the
            // adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, lang);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lang
        flag 1 (0x2L): flagRes
        flag 2 (0x4L): isDefault
        flag 3 (0x8L): isChecked
        flag 4 (0x10L): onCheckPress
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isChecked is false
        flag 7 (0x80L): isChecked is true
    flag mapping end*/
}
