package androidx.databinding;

/** The merged mapper the data-binding compiler generates: DataBindingUtil loads it by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galnotia.master.DataBinderMapperImpl());
  }
}
