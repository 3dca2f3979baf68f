/*
 * Editor activity that, when applyEnabled is true at onCreate, routes the Apply button's clicks
 * through ApplyClickListener to onApplyClicked. A click posts a tool bar apply event at once. A
 * background WaitOperation then sleeps briefly and, back on the main thread, posts a done event
 * afterwards.
 */
package library.adobe.creativesdk.aviary;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.adobe.creativesdk.aviary.AdobeImageEditorActivity;
import com.adobe.creativesdk.aviary.utils.EventBusUtils;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;

import frame.art.master.christmas.photo.frames.R;

public class CustomAdobeImageEditorActivity extends AdobeImageEditorActivity {

  /**
   * Read only in onCreate, so it must be set before then to take effect.
   */
  public boolean applyEnabled = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (applyEnabled) {
      View applyButton = findViewById(R.id.AviaryAppCompatButtonApply);
      applyButton.setOnClickListener(ApplyClickListener.create(this));
    }
  }

  final void onApplyClicked(View view) {
    EventBusUtils.getInstance().post(new AdobeImageToolBar.ToolBarApplyEvent());
    new WaitOperation().execute();
  }

  private class WaitOperation extends AsyncTask<Void, Void, Void> {

    /**
     * Counts the 100 ms sleeps taken. It goes from 1 to 6, and the sixth exceeds 5 and sets done,
     * so the next pass exits.
     */
    private int retryCount = 0;

    private boolean done;

    @Override
    protected Void doInBackground(Void... params) {
      try {
        // Off the main thread, waits six steps of 100 ms for the apply to be processed.
        while (true) {
          // On the main looper the loop would exit at once, skipping the wait.
          if (Looper.getMainLooper() != Looper.myLooper()) {
            if (!done) {
              try {
                Thread.sleep(100);
              } catch (Exception e1) {
              }
              retryCount++;
              if (retryCount > 5)
                done = true;
            } else
              break;
          } else
            break;
        }
      } catch (Exception e) {

      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Posted on the main thread, where the editor handles its tool bar's events.
      EventBusUtils.getInstance().post(new AdobeImageToolBar.ToolBarDoneEvent());
    }

  }
}
