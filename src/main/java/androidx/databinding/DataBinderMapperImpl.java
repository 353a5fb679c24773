// The data-binding compiler normally generates this class in the app; DataBindingUtil loads it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper lists the base module's and the libraries' mappers as its dependencies.
        addMapper(new com.ralbevex.eConnect.DataBinderMapperImpl());
    }
}
