package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name (the data-binding compiler writes it for an
 * app; no compiler runs here): it hands the layouts to the app's own mapper, which maps each layout
 * tag to its binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tr.com.sysabex.akillidepo.DataBinderMapperImpl());
    }
}
