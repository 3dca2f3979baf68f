// Stand-in for the Picasso image loader, with both the plain and the obfuscated member names the
// app calls. Images are decoded off the main thread and delivered on it; nothing is cached.
package com.squareup.picasso;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Picasso {

    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }

    /** Daemon threads, so pending loads never keep the process alive. */
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "picasso-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    final Context context;

    private Picasso(Context context) {
        // The application context, so a load never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static Picasso with(Context context) {
        return new Picasso(context);
    }

    public static Picasso a(Context context) {
        return with(context);
    }

    public RequestCreator load(String path) {
        return new RequestCreator(context, path);
    }

    public RequestCreator a(String path) {
        return load(path);
    }
}
