// Stand-in for the image-editor SDK's tool bar: a plain view group for layouts, plus the events
// posted on EventBusUtils when its apply and done actions run.
package com.adobe.creativesdk.aviary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdobeImageToolBar extends RelativeLayout {

    public AdobeImageToolBar(Context context) {
        super(context);
    }

    public AdobeImageToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ToolBarApplyEvent {
    }

    /** Makes the editor save its image and close. */
    public static class ToolBarDoneEvent {
    }
}
