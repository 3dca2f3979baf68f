package frame.art.master.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import frame.art.master.utils.EditorSession;
import frame.art.master.views.SizeFitImageView;

import java.util.ArrayList;

/**
 * Grid of asset images, each as wide as its column and as tall as its aspect ratio needs. A tap
 * returns the image's path to the caller as the "result" extra. The frames picker uses two
 * columns (half the screen each); the sticker pages reuse it with more.
 */
public class HalfImageAdapter extends RecyclerView.Adapter<HalfImageAdapter.ImageHolder> {

    private final Activity activity;
    private final ArrayList<String> paths;
    /**
     * Height stand-in for images that load before the grid has laid out their view, and a cell's
     * height until its image arrives (an empty cell would put every cell in the first column).
     */
    private final float itemWidth;
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent result = new Intent();
            result.putExtra("result", ((SizeFitImageView) view).imageName);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    };

    public HalfImageAdapter(Activity activity, ArrayList<String> paths) {
        this(activity, paths, 2);
    }

    public HalfImageAdapter(Activity activity, ArrayList<String> paths, int columnCount) {
        this.activity = activity;
        this.paths = paths;
        this.itemWidth = EditorSession.getInstance().getScreenWidth(activity) / (float) columnCount;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SizeFitImageView image = new SizeFitImageView(activity);
        image.fallbackWidth = itemWidth;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) itemWidth));
        image.setOnClickListener(itemClickListener);
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // The path rides on the view itself, so one listener serves every item.
        holder.image.imageName = paths.get(position);
        Picasso.with(activity).load(paths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        final SizeFitImageView image;

        ImageHolder(SizeFitImageView image) {
            super(image);
            this.image = image;
        }
    }
}
