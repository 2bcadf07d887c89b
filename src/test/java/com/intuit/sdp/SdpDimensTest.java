/*
 * Checks the generated sdp dimens on chosen screen widths: positive sizes must follow N x W / 360
 * for the bucket that Android picks, and each minus size must be the exact negative of its
 * positive pair. Both tests set the qualifiers before they read any value.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdpDimensTest {
    /** The size in dp (1dp is 1px at Robolectric's default mdpi) on a screen of the given smallest width. */
    private static float dimension(String smallestWidth, int id) {
        RuntimeEnvironment.setQualifiers(smallestWidth);
        return RuntimeEnvironment.getApplication().getResources().getDimension(id);
    }

    @Test
    public void sdpScalesWithTheSmallestWidthOfItsBucket() {
        assertEquals(100, dimension("sw360dp", R.dimen._100sdp), 0.001);
        assertEquals(200, dimension("sw720dp", R.dimen._100sdp), 0.001);
        // No sw400dp folder exists, so the sw360dp bucket applies and 100sdp stays 100.
        assertEquals(100, dimension("sw400dp", R.dimen._100sdp), 0.001);
        assertEquals(83.33, dimension("sw300dp", R.dimen._100sdp), 0.001);
        // Below the 300dp bucket the values/ folder applies, which was generated with width 300,
        // so 100 x 300 / 360 = 83.33.
        assertEquals(83.33, dimension("sw240dp", R.dimen._100sdp), 0.001);
        // At the widest bucket, 1 x 900 / 360 = 2.5.
        assertEquals(2.5, dimension("sw900dp", R.dimen._1sdp), 0.001);
    }

    @Test
    public void minusSdpIsTheNegativeOfSdpOnTheSameScreen() throws ReflectiveOperationException {
        for (String screen : new String[] {"sw360dp", "sw720dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            Resources resources = RuntimeEnvironment.getApplication().getResources();
            for (Field minus : R.dimen.class.getFields()) {
                if (minus.getName().startsWith("_minus")) {
                    // Dropping "minus" from the name gives its positive pair, so _minus12sdp is
                    // checked against _12sdp.
                    int plus = R.dimen.class.getField(minus.getName().replace("minus", "")).getInt(null);
                    assertEquals(minus.getName() + " at " + screen,
                            -resources.getDimension(plus), resources.getDimension(minus.getInt(null)), 0);
                }
            }
        }
    }
}
