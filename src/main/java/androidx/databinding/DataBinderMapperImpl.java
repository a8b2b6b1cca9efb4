package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper (which brings in the base adapters'
 * mapper) and the engine's mapper. The engine's mapper is named, not referenced, so this class
 * compiles while that one is still out of the build; MergedDataBinderMapper loads it by name (the
 * package: it appends ".DataBinderMapperImpl") the
 * first time a layout is not found among the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.evrato.fancompanion.DataBinderMapperImpl());
    addMapper("uk.co.evrato.gslgameengine");
  }
}
