// Stand-in for Picasso's request: reads one image from an asset path (file:///android_asset/...),
// a plain file path, a file: or content: Uri, or an http(s) URL.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RequestCreator {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Context context;
    private final String path;

    RequestCreator(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /** On failure the view keeps what it shows. */
    public void into(final ImageView target) {
        fetch(new y() {
            @Override
            public void a(Bitmap bitmap, Picasso.LoadedFrom from) {
                target.setImageBitmap(bitmap);
            }

            @Override
            public void a(Drawable errorDrawable) {
            }

            @Override
            public void b(Drawable placeHolderDrawable) {
            }
        });
    }

    public void a(y target) {
        fetch(target);
    }

    private void fetch(final y target) {
        target.b(null);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Picasso.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    decoded = decode();
                } catch (IOException | RuntimeException ignored) {
                    // Reported below as a failed load.
                }
                final Bitmap bitmap = decoded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            target.a((Drawable) null);
                        } else {
                            target.a(bitmap, isNetwork() ? Picasso.LoadedFrom.NETWORK : Picasso.LoadedFrom.DISK);
                        }
                    }
                });
            }
        });
    }

    private boolean isNetwork() {
        return path.startsWith("http://") || path.startsWith("https://");
    }

    private Bitmap decode() throws IOException {
        if (path == null || path.isEmpty()) {
            return null;
        }
        InputStream in;
        if (path.startsWith(ASSET_PREFIX)) {
            in = context.getAssets().open(path.substring(ASSET_PREFIX.length()));
        } else if (isNetwork()) {
            URLConnection connection = new URL(path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
        } else if (path.startsWith("file:")) {
            in = new FileInputStream(Uri.parse(path).getPath());
        } else if (path.startsWith("content:")) {
            in = context.getContentResolver().openInputStream(Uri.parse(path));
        } else {
            in = new FileInputStream(path);
        }
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
