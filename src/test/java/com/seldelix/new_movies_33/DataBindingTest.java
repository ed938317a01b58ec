/*
 * Robolectric test of the generated fra_main_my binding and the generated DataBinderMapperImpl.
 * The first part checks that the onClickListener variable receives clicks and that totalCacheSize
 * fills the text view. The second part checks the mapper's lookups: layout id to binder class, tag
 * string to layout id, BR id to name, a null result, and the exceptions for a wrong or missing
 * root tag.
 */
package com.seldelix.new_movies_33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.FraMainMyBinding;
import com.seldelix.new_movies_33.databinding.FraMainMyBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void mapperBindsLayoutsByIdAndTag() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FraMainMyBinding b = DataBindingUtil.inflate(inflater, R.layout.fra_main_my, null, false);
        // A one-element array, so the lambda can record the clicked view.
        View[] clicked = new View[1];
        b.setOnClickListener(v -> clicked[0] = v);
        b.llMineClear.performClick();
        assertSame(b.llMineClear, clicked[0]);
        b.setTotalCacheSize("12.5MB");
        assertEquals("12.5MB", b.tvCacheSize.getText().toString());

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflater.inflate(R.layout.fra_main_my, null);
        assertEquals(FraMainMyBindingImpl.class, mapper.getDataBinder(null, root, R.layout.fra_main_my).getClass());
        assertEquals(R.layout.fra_main_my, mapper.getLayoutId("layout/fra_main_my_0"));
        // An unknown tag yields 0 rather than an exception.
        assertEquals(0, mapper.getLayoutId("layout/fra_main_none_0"));
        assertEquals("onClickListener", mapper.convertBrIdToString(1));
        // The test expects no binder for rec_item_guess from this mapper.
        assertNull(mapper.getDataBinder(null, root, R.layout.rec_item_guess));
        root.setTag("layout/fra_main_two_0");
        // The root's tag names a different layout than the requested id, which the mapper rejects.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.fra_main_my));
        root.setTag(null);
        // Comparing the class, not just catching, requires exactly RuntimeException and not a
        // subclass such as IllegalArgumentException.
        assertEquals(RuntimeException.class,
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.fra_main_my)).getClass());
    }
}
