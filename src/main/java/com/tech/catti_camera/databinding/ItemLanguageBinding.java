/*
 * Declares the data-binding contract for one language row: three view references plus five
 * bindable variables (flag resource, language text, checked flag, default flag and click
 * listener). The setters are abstract, and ItemLanguageBindingImpl implements them by recording
 * the change and scheduling a rebind. The getters only return the stored field. The inflate and
 * bind factories go through ViewDataBinding with R.layout.item_language and return the binding
 * built for that layout, cast to this type.
 */
package com.tech.catti_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tech.catti_camera.R;
import com.minenex.common.text.TextViewSemiBold;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final RoundedImageView imvFlag;

  @NonNull
  public final TextViewSemiBold tvLanguage;

  /**
   * All five variables start null and hold whatever the last setter call stored.
   */
  @Bindable
  protected Integer mFlagRes;

  @Bindable
  protected String mLang;

  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected Boolean mIsDefault;

  @Bindable
  protected View.OnClickListener mOnCheckPress;

  /**
   * _localFieldCount is the number of observable fields the binding watches for changes.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvCheck, RoundedImageView imvFlag, TextViewSemiBold tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCheck = imvCheck;
    this.imvFlag = imvFlag;
    this.tvLanguage = tvLanguage;
  }

  /**
   * Implementations must store the value in mFlagRes so that getFlagRes returns it.
   */
  public abstract void setFlagRes(@Nullable Integer flagRes);

  @Nullable
  public Integer getFlagRes() {
    return mFlagRes;
  }

  public abstract void setLang(@Nullable String lang);

  @Nullable
  public String getLang() {
    return mLang;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setIsDefault(@Nullable Boolean isDefault);

  @Nullable
  public Boolean getIsDefault() {
    return mIsDefault;
  }

  public abstract void setOnCheckPress(@Nullable View.OnClickListener onCheckPress);

  @Nullable
  public View.OnClickListener getOnCheckPress() {
    return mOnCheckPress;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding built for
    // R.layout.item_language. The cast requires that binding to extend this class.
    return (ItemLanguageBinding)inflateInternal(inflater, R.layout.item_language, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return (ItemLanguageBinding)inflateInternal(inflater, R.layout.item_language, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageBinding bind(@NonNull View view, Object bindingComponent) {
    // Binds a view that is already inflated; the layout id selects which binding class is created
    // for it.
    return (ItemLanguageBinding)bind(bindingComponent, view, R.layout.item_language);
  }
}
