package frame.art.master.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the art shipped in assets. Paths are "file:///android_asset/FOLDER/NAME", the form both
 * BitmapLoader.loadFromPath and Picasso load.
 */
public class AssetUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static ArrayList<String> listFrameAssets(Context context) {
        return listPaths(context, "frames");
    }

    public static ArrayList<String> listBackgroundAssets(Context context) {
        return listPaths(context, "backgrounds");
    }

    /**
     * The sticker category folder names; each is one tab of the stickers picker.
     */
    public static ArrayList<String> listStickerNames(Context context) {
        return listNames(context, "stickers");
    }

    public static ArrayList<String> listStickerAssets(Context context, String category) {
        return listPaths(context, "stickers/" + category);
    }

    /**
     * Bare file names: the text screen opens each as "fonts/" + name and labels it by the name.
     */
    public static ArrayList<String> listFontNames(Context context) {
        return listNames(context, "fonts");
    }

    private static ArrayList<String> listPaths(Context context, String folder) {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : listNames(context, folder)) {
            paths.add(ASSET_PREFIX + folder + "/" + name);
        }
        return paths;
    }

    /**
     * A missing or unreadable folder gives an empty list, so a screen shows nothing rather than
     * crashing.
     */
    private static ArrayList<String> listNames(Context context, String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            ArrayList<String> children = new ArrayList<>();
            // Some asset managers (Robolectric's) list the whole tree; only the folder's own
            // children count.
            for (int i = 0; names != null && i < names.length; i++) {
                String child = names[i].split("/")[0];
                if (!children.contains(child)) {
                    children.add(child);
                }
            }
            return children;
        } catch (IOException ignore) {
        }
        return new ArrayList<>();
    }
}
