/*
 * Requests one AMap location fix and forwards it to a caller's listener. getInstance lazily
 * creates the one shared instance. startOnceLocation builds a fresh client, wraps the caller's
 * listener so the client is stopped and destroyed after the first fix, configures high-accuracy
 * single-shot mode, then starts the client.
 */
package com.telnetec.wyshop.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GDLocationUtil {
    private static GDLocationUtil locationUtil;

    private GDLocationUtil() {

    }

    public static GDLocationUtil getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (locationUtil == null) locationUtil = new GDLocationUtil();

        return locationUtil;
    }

    /**
     * Builds a new client on every call and releases it after its fix; with once-location on, the
     * listener gets a single fix rather than continuous updates.
     */
    public void startOnceLocation(Context context, AMapLocationListener locationListener) {
        final AMapLocationClient mlocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationListener.onLocationChanged(aMapLocation);
                // Stopping and destroying here, after forwarding, means each client is used for
                // only one fix and is never restarted.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
        });

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setOnceLocation(true);

        // The option must be attached before startLocation, or the client runs without these
        // settings.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }
}
