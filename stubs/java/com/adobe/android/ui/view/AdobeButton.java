// Stand-in for the image-editor SDK's styled button: a plain Button for layouts.
package com.adobe.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AdobeButton extends Button {

    public AdobeButton(Context context) {
        super(context);
    }

    public AdobeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
