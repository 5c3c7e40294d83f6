package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (normally generated in the app module):
 * merges the mappers of the app's modules. Each module mapper adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.module.main.DataBinderMapperImpl());
        addMapper(new module.bbmalls.home.DataBinderMapperImpl());
        addMapper(new module.bbmalls.classify.DataBinderMapperImpl());
        addMapper(new module.bbmalls.shoppingcart.DataBinderMapperImpl());
        addMapper(new module.bbmalls.me.DataBinderMapperImpl());
    }
}
