/*
 * Checks that LocationService's static locationClient is already set before any service is built,
 * reading it through reflection, and that building a service keeps that same client. The client's
 * option must be the service's own, with bd09ll coordinates, a 3000 ms scan span, full address and
 * GPS and location-tag flags on.
 */
package com.evrimex.oldsmartmedicinebox.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void appStartBuildsTheSharedClientWithTheConfiguredOption() throws Exception {
        Field field = LocationService.class.getDeclaredField("locationClient");
        field.setAccessible(true);
        // The field is static, hence get(null); the client read here predates the constructor call
        // below, which must not replace it.
        LocationClient client = (LocationClient) field.get(null);
        LocationService service = new LocationService(RuntimeEnvironment.getApplication());
        assertSame(client, field.get(null));

        LocationClientOption option = client.getLocOption();
        assertSame(service.getOptions(), option);
        assertEquals("bd09ll", option.coorType);
        assertEquals(3000, option.scanSpan);
        assertEquals("all", option.addrType);
        assertTrue(option.openGps && option.isNeedAptag && option.isNeedAptagd && !option.location_change_notify);
    }
}
