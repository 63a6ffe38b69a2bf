package app.graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorMixer {

    private ColorMixer() {
    }

    // Draws foreground over background by its alpha.
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
