package androidx.databinding;

/**
 * The application's data-binding mapper that DataBindingUtil looks up: this module's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tech.catti_camera.DataBinderMapperImpl());
  }
}
