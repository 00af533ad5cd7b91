package com.evmedor.ifdive.utils.view;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerticalBatteryViewTest {

    /** A level bound before the battery is laid out, as a list row binds it, is the level drawn. */
    @Test
    public void aLevelSetBeforeLayoutIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalBatteryView battery = new VerticalBatteryView(activity);
        battery.setRecIn_rightValue_2(40f);
        battery.layout(0, 0, 40, 80);

        Bitmap drawn = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        battery.draw(new Canvas(drawn));
        // the body spans y=20..80: at 40% its upper part is empty and its bottom filled
        assertEquals(Color.TRANSPARENT, drawn.getPixel(20, 40));
        assertEquals(Color.WHITE, drawn.getPixel(20, 75));
    }
}
