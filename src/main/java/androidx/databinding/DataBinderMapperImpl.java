/*
 * Gives the data-binding runtime a mapper whose only source of layout bindings is
 * LayoutBinderMapper, added at construction.
 */
package androidx.databinding;

import app.binding.LayoutBinderMapper;

/** The mapper DataBindingUtil loads by name: it registers the app's LayoutBinderMapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }
}
