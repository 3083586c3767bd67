package com.tech.catti_camera;

/**
 * Data-binding variable ids of item_language, as ItemLanguageBindingImpl and DataBinderMapperImpl
 * number them.
 */
public class BR {
  public static final int _all = 0;
  public static final int flagRes = 1;
  public static final int isChecked = 2;
  public static final int isDefault = 3;
  public static final int lang = 4;
  public static final int onCheckPress = 5;
}
