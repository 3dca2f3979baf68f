// Stand-in for the image-editor SDK's content-download service: the content server can't be had,
// so it downloads and restores nothing and stops as soon as it is started.
package com.adobe.creativesdk.aviary.internal.cds;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CdsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
