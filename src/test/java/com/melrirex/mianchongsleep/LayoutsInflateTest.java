/*
 * Inflates every layout of the app and of the base library with the app theme, so a layout naming
 * a missing view class, attribute or resource fails this one test. App layouts go through
 * DataBindingUtil, which returns null for a layout without a data-binding root tag; library
 * layouts are matched by name to their generated view-binding classes.
 */
package com.melrirex.mianchongsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates through its binding: a missing view, tag, class or resource fails here. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MelrirexSleepWorm);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field f : R.layout.class.getDeclaredFields()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null), new FrameLayout(context), false);
            assertNotNull("no binding for layout " + f.getName(), binding);
            // Runs the binding expressions now, so their errors show up here.
            binding.executePendingBindings();
        }
        for (Field f : com.lk.baselibrary.R.layout.class.getDeclaredFields()) {
            StringBuilder name = new StringBuilder("com.lk.baselibrary.databinding.");
            // Builds the class name from the field name, e.g. a field item_row gives
            // ItemRowBinding in the databinding package.
            for (String part : f.getName().split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            Class<?> type = Class.forName(name.append("Binding").toString());
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertEquals(f.getName(), type, binding.getClass());
        }
    }
}
