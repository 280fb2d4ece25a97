package com.bl.painting;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.animation.AnimationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The first commit's R numbers reach the packaged resources, attrs and anims too (aapt 1 packs attrs
 * first; the build swaps the two type ids back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineTest {
    @Test
    public void rNumbersNameTheirResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("app_name", app.getResources().getResourceEntryName(R.string.app_name));
        assertEquals("anim", app.getResources().getResourceTypeName(R.anim.load_animation));
        assertNotNull(AnimationUtils.loadAnimation(app, R.anim.load_animation));
        assertEquals("corner_color", app.getResources().getResourceEntryName(R.attr.corner_color));
        app.setTheme(R.style.AppTheme);
        TypedArray a = app.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        assertTrue(a.getColor(0, 0) != 0);
        a.recycle();
    }
}
