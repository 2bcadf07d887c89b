/*
 * Reads every public constant of the dimen, id and layout classes of R by reflection and checks
 * that the resources look up its id under the same type and name, so the ids pinned by the
 * generator match R.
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
public class ResourceIdsTest {
    @Test
    public void everyConstantNamesTheResourceOfItsOwnTypeAndName() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : new Class<?>[] {R.dimen.class, R.id.class, R.layout.class}) {
            for (Field constant : type.getFields()) {
                // The fields are static, so getInt takes null as its object.
                int id = constant.getInt(null);
                // getResourceName returns "package:type/name", such as
                // com.intuit.sdp:dimen/_100sdp.
                assertEquals("com.intuit.sdp:" + type.getSimpleName() + "/" + constant.getName(),
                        resources.getResourceName(id));
            }
        }
    }
}
