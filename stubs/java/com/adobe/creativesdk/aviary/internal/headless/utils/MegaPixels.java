// Stand-in for the image-editor SDK's output-size choice: the editor intent stores its ordinal.
package com.adobe.creativesdk.aviary.internal.headless.utils;

public enum MegaPixels {
    Mp1, Mp3, Mp5, Mp8, Mp13
}
