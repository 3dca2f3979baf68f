/*
 * Forwards each click on the view it is attached to to the editor activity's onApplyClicked.
 * Instances come only from the static create method, since the constructor is private.
 */
package library.adobe.creativesdk.aviary;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {

  /**
   * Held for the listener's lifetime, so every click reaches this same activity.
   */
  private final CustomAdobeImageEditorActivity activity;

  private ApplyClickListener(CustomAdobeImageEditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onApplyClicked(view);
  }

  public static View.OnClickListener create(CustomAdobeImageEditorActivity activity) {

    return createInstance(activity);
  }

  private static View.OnClickListener createInstance(CustomAdobeImageEditorActivity activity) {

    return new ApplyClickListener(activity);
  }

}
