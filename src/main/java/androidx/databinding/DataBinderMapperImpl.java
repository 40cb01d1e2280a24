package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. It merges the mapper
 * of the app module, which in turn pulls in the library's base adapters mapper through
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.beltenor.buysellrent.DataBinderMapperImpl());
  }
}
