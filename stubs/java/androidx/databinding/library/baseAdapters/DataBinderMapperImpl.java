// Stand-in for the androidx data binding adapters library's mapper: it knows no layouts (null / 0 answers).
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
