/*
 * Inflates the two example layouts on two screen sizes and compares the button's width, showing
 * that the sdp layout doubles from sw360dp to sw720dp while the dp layout keeps one width. Each
 * call to buttonWidth sets the qualifiers before it inflates, so the resources of the wanted
 * bucket are picked.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleLayoutsTest {
    /** Inflates the layout on a screen of the given smallest width, checks its four views, returns the button's width. */
    private static int buttonWidth(String smallestWidth, int layout) {
        // Must come before inflating, since the inflater resolves dimens against the current
        // configuration.
        RuntimeEnvironment.setQualifiers(smallestWidth);
        View card = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        assertEquals(R.id.give_us_a_review_landmine_main_layout, card.getId());
        assertNotNull(card.findViewById(R.id.give_us_a_review_landmine_text_1));
        assertNotNull(card.findViewById(R.id.give_us_a_review_landmine_text_2));
        // The layout width is in pixels, which equal dp at Robolectric's default mdpi density.
        return card.findViewById(R.id.give_us_a_review_landmine_button).getLayoutParams().width;
    }

    @Test
    public void sdpExampleGrowsWithTheScreen() {
        assertEquals(120, buttonWidth("sw360dp", R.layout.sdp_example));
        // sw720dp has twice the smallest width of sw360dp, so the sdp width doubles from 120 to
        // 240.
        assertEquals(240, buttonWidth("sw720dp", R.layout.sdp_example));
    }

    @Test
    public void dpExampleStaysTheSameOnEveryScreen() {
        assertEquals(120, buttonWidth("sw360dp", R.layout.dp_example));
        assertEquals(120, buttonWidth("sw720dp", R.layout.dp_example));
    }
}
