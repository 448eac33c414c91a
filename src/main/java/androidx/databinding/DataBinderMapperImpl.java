package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it joins this app's mapper. The data binding compiler
 * would generate it; that compiler is not part of this build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elrotra.cygnatureesign.DataBinderMapperImpl());
    }
}
