/*
 * Inflates each layout id in R.layout under AppTheme inside a throwaway FrameLayout. All failures
 * are collected and reported together, instead of stopping at the first.
 */
package com.zalnenor.tjxs;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates with the app's theme, with the view classes it names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // Every public field of R.layout is a layout id, so this walks the app's whole set.
        for (Field field : R.layout.class.getFields()) {
            FrameLayout parent = new FrameLayout(activity);
            try {
                // A parent with attach set to false still lets the root's layout params be
                // resolved.
                inflater.inflate(field.getInt(null), parent, false);
            } catch (InflateException e) {
                // A layout with merge at its root can only be inflated into a parent, so it is
                // tried again with attach set to true.
                if (e.getMessage() != null && e.getMessage().contains("<merge />")) {
                    inflater.inflate(field.getInt(null), parent, true);
                } else {
                    failed.add(field.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            } catch (RuntimeException e) {
                // Other runtime errors from a view's constructor are recorded too, with the
                // layout's name.
                failed.add(field.getName() + ": " + e);
            }
            count++;
        }
        // Requiring more than 300 layouts shows that reflection really found them, so an empty
        // walk cannot pass.
        assertTrue(count > 300);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
