package com.syriza.clientfaruk.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SkeletonLoaderTest {

    @Test
    public void showStartsTheSweepAndHideStopsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkeletonLoader loader = new SkeletonLoader(activity, null);
        activity.setContentView(loader);
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric plays an animation through at once, so the band has reached the far edge.
        loader.show();
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(ReflectionHelpers.<Boolean>getField(loader, "isAnimating"));
        float halfScreen = activity.getResources().getDisplayMetrics().widthPixels / 2f;
        assertEquals(loader.getWidth() + halfScreen, ReflectionHelpers.<Float>getField(loader, "shimmerX"), 0.5f);

        // Taken off screen the sweep stops, and back on screen it starts again.
        activity.setContentView(new View(activity));
        assertFalse(ReflectionHelpers.<Boolean>getField(loader, "isAnimating"));
        activity.setContentView(loader);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ReflectionHelpers.<Boolean>getField(loader, "isAnimating"));

        loader.hide();
        assertEquals(View.GONE, loader.getVisibility());
        assertFalse(ReflectionHelpers.<Boolean>getField(loader, "isAnimating"));
    }
}
