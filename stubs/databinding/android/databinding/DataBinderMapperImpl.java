// Stand-in for android.databinding.DataBinderMapperImpl, the mapper the data-binding compiler
// generates into the app: it merges the mapper of the net.my.lib module (whose generated bindings
// are kept as source) and, through it, that module's dependencies.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.my.lib.DataBinderMapperImpl());
    }
}
