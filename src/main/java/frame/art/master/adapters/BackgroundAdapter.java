package frame.art.master.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import frame.art.master.activities.EditorActivity;

import java.util.ArrayList;

/**
 * The editor's horizontal strip of background thumbnails; a tap sets that background.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ThumbHolder> {

    private static final int THUMB_SIZE_DP = 64;
    private final EditorActivity activity;
    private final ArrayList<String> paths;
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            activity.setBackgroundFromPath((String) view.getTag());
        }
    };

    public BackgroundAdapter(EditorActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (THUMB_SIZE_DP * activity.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(activity);
        // Fixed squares, so the strip's height doesn't jump as thumbnails of other shapes load.
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(itemClickListener);
        return new ThumbHolder(image);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        // The path rides on the view's tag, so one listener serves every item.
        holder.image.setTag(paths.get(position));
        Picasso.with(activity).load(paths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        ThumbHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
