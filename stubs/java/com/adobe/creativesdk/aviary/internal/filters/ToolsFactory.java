// Stand-in for the image-editor SDK's tool list: the tool names the app passes to the editor.
package com.adobe.creativesdk.aviary.internal.filters;

public final class ToolsFactory {

    public enum Tools {
        ENHANCE, EFFECTS, CROP, ADJUST, SHARPNESS, FOCUS, VIGNETTE, ORIENTATION, PERSPECTIVE,
        SPLASH, DRAW, TEXT, MEME, BLEMISH, BLUR, REDEYE, WHITEN, OVERLAYS
    }

    private ToolsFactory() {
    }

    /** Every tool's name, in declaration order. */
    public static String[] getDefaultTools() {
        Tools[] tools = Tools.values();
        String[] names = new String[tools.length];
        for (int i = 0; i < tools.length; i++) {
            names[i] = tools[i].name();
        }
        return names;
    }
}
