// Stand-in for the image-editor SDK's billing service. Billing is not rebuilt: it sells nothing,
// offers no binding (so no purchase is ever reported) and stops as soon as it is started.
package com.adobe.creativesdk.aviary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdobeImageBillingService extends Service {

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
