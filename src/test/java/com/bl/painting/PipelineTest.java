package com.bl.painting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineTest {
    @Test
    public void appNameKeepsItsNumber() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("AI创作", app.getString(R.string.app_name));
        assertEquals(R.string.app_name, app.getResources().getIdentifier("app_name", "string", "com.bl.painting"));
    }
}
