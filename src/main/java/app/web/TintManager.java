/*
 * Holds tint lookup data and static helpers for building tinted drawables. The three constructors
 * store different kinds of values in the same loosely typed fields. The no-argument one stores int
 * arrays of resource ids, the Context one stores the application context, an id and a
 * package-version string, and the Set one stores sets and strings. getTintList casts its id fields
 * to int[], which only the no-argument constructor stores, and maps a drawable id to a
 * ColorStateList. The static helpers build state-based color lists, layered progress drawables and
 * color filters.
 */
package app.web;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.gms.internal.ads.W9;

import app.errors.IterationErrors;
import app.options.DefaultOptions;
import app.wrappers.PackageManagers;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.graphics.ColorUtils;

import app.widget.ThemeColors;
import app.widget.TintFilters;

public final class TintManager {
    public final Object primaryIds;
    public final Serializable secondaryIds;
    public Object neutralIds;
    public final Object tintIds;
    public Serializable accentIds;
    public Serializable iconIds;

    /**
     * getTintList tries its explicit id comparisons before searching these arrays, so an id listed
     * in both is handled by the explicit branch.
     */
    public TintManager() {
        primaryIds = new int[]{2131165300, 2131165298, 2131165224};
        secondaryIds = new int[]{2131165248, 2131165283, 2131165255, 2131165250, 2131165251, 2131165254, 2131165253};
        accentIds = new int[]{2131165297, 2131165299, 2131165241, 2131165293, 2131165294, 2131165295, 2131165296};
        neutralIds = new int[]{2131165273, 2131165239, 2131165272};
        tintIds = new int[]{2131165291, 2131165301};
        iconIds = new int[]{2131165227, 2131165233, 2131165228, 2131165234};
    }

    /**
     * Keeps the application context rather than the one passed in. tintIds becomes the package
     * name, a dash and the version name, for example "a.b" with version "2.1" gives "a.b-2.1". If
     * the package lookup fails, it becomes "a.b-missing". neutralIds and accentIds stay null here.
     */
    public TintManager(Context appContext, String id) {
        primaryIds = appContext.getApplicationContext();
        secondaryIds = id;
        iconIds = new TreeMap();
        String pkg = appContext.getPackageName();
        String version;
        try {
            version = pkg + "-" + PackageManagers.of(appContext).getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            W9.q("Unable to get package version name for reporting", e);
            version = String.valueOf(pkg).concat("-missing");
        }
        tintIds = version;
    }

    /**
     * A null set becomes the empty set. primaryIds is an unmodifiable view of the caller's set, so
     * later changes to that set still show through it, while neutralIds is an unmodifiable copy
     * taken once at construction.
     */
    public TintManager(Set<String> set, String type, String shake) {
        DefaultOptions options = DefaultOptions.INSTANCE;
        primaryIds = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        Map settings = Collections.emptyMap();
        secondaryIds = type;
        accentIds = shake;
        tintIds = options;
        Set s = new HashSet<>((Set<?>) primaryIds);
        Iterator it = settings.values().iterator();
        if (it.hasNext()) {
            throw IterationErrors.fromIterator(it);
        }
        neutralIds = Collections.unmodifiableSet(s);
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public static boolean containsId(int[] arr, int id) {
        for (int value : arr) {
            if (value == id) return true;
        }
        return false;
    }

    /**
     * The order of the four entries matters, because ColorStateList uses the first state set that
     * matches, so the default entry has to stay last. Pressed and focused get the same color: the
     * highlight composited over value. With value 0, which is fully transparent, compositing gives
     * the highlight itself, and the default state stays transparent.
     */
    public static ColorStateList createTintList(Context context, int value) {
        // Disabled, pressed, focused and default colors
        int[] colors = new int[4];
        int highlight = ThemeUtils.getThemeAttrColor(context, 2130903293);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903290);
        int[][] ids = new int[4][];
        ids[0] = ThemeColors.DISABLED_STATES;
        ids[1] = ThemeColors.PRESSED_STATES;
        int pressedColor = ColorUtils.compositeColors(highlight, value);
        ids[2] = ThemeColors.FOCUSED_STATES;
        int focusedColor = ColorUtils.compositeColors(highlight, value);
        ids[3] = ThemeColors.EMPTY_STATES;
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = value;
        return new ColorStateList(ids, colors);
    }

    /**
     * Builds a three-layer drawable with background, secondaryProgress and progress ids, the layer
     * ids a ProgressBar looks up. Each source drawable is reused only if it is already a
     * BitmapDrawable exactly dimenSize square. Otherwise it is drawn into a new ARGB_8888 bitmap
     * of that size; for example, a 24px drawable with a 16px dimension is redrawn at 16x16.
     */
    public static LayerDrawable createProgressDrawable(ResourceManagerInternal drawableManager, Context context, int i) {
        int dimenSize = context.getResources().getDimensionPixelSize(i);
        Drawable bgDrawable = drawableManager.getDrawable(context, 2131165287);
        Drawable dnDrawable = drawableManager.getDrawable(context, 2131165288);
        Drawable bitmapDrawable;
        Drawable bitmapDrawablePadding;
        if (bgDrawable instanceof BitmapDrawable && bgDrawable.getIntrinsicWidth() == dimenSize && bgDrawable.getIntrinsicHeight() == dimenSize) {
            BitmapDrawable bd = (BitmapDrawable) bgDrawable;
            bitmapDrawable = bd;
            bitmapDrawablePadding = new BitmapDrawable(bd.getBitmap());
        } else {
            Bitmap bmp = Bitmap.createBitmap(dimenSize, dimenSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            bgDrawable.setBounds(0, 0, dimenSize, dimenSize);
            bgDrawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bmp);
            bitmapDrawablePadding = new BitmapDrawable(bmp);
        }
        ((BitmapDrawable) bitmapDrawablePadding).setTileModeX(Shader.TileMode.REPEAT);
        Drawable tileBitmap;
        if (dnDrawable instanceof BitmapDrawable && dnDrawable.getIntrinsicWidth() == dimenSize && dnDrawable.getIntrinsicHeight() == dimenSize) {
            tileBitmap = (BitmapDrawable) dnDrawable;
        } else {
            Bitmap bmp = Bitmap.createBitmap(dimenSize, dimenSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            dnDrawable.setBounds(0, 0, dimenSize, dimenSize);
            dnDrawable.draw(canvas);
            tileBitmap = new BitmapDrawable(bmp);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, tileBitmap, bitmapDrawablePadding});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * mutate() keeps the color filter from affecting other drawables that share the same constant
     * state. A null mode falls back to TintFilters.DEFAULT_MODE.
     */
    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        PorterDuff.Mode mode2 = mode == null ? TintFilters.DEFAULT_MODE : mode;
        drawable.mutate().setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(color, mode2));
    }

    /**
     * Checks the explicit ids first, then the secondaryIds, tintIds and iconIds arrays. An id
     * matching none of them gives null, meaning no tint.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == 2131165244) {
            return AppCompatResources.getColorStateList(context, 2131034133);
        } else if (resId == 2131165290) {
            return AppCompatResources.getColorStateList(context, 2131034136);
        } else if (resId == 2131165289) {
            ColorStateList cl = ThemeUtils.getThemeAttrColorStateList(context, 2130903344);
            int[][] states = new int[3][];
            int[] colors = new int[3];
            // A stateful theme list supplies its own disabled and default colors. Otherwise both
            // are derived from the single theme color, with a disabled variant for the disabled
            // state. The activated color comes from the same attribute in either branch.
            if (cl != null && cl.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = cl.getColorForState(states[0], 0);
                states[1] = ThemeColors.ACTIVATED_STATES;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903292);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = cl.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATES;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903344);
                states[1] = ThemeColors.ACTIVATED_STATES;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903292);
                states[2] = ThemeColors.EMPTY_STATES;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903344);
            }
            return new ColorStateList(states, colors);
        } else if (resId == 2131165232) {
            return createTintList(context, ThemeUtils.getThemeAttrColor(context, 2130903290));
        } else if (resId == 2131165226) {
            return createTintList(context, 0);
        } else if (resId == 2131165231) {
            return createTintList(context, ThemeUtils.getThemeAttrColor(context, 2130903288));
        } else if (resId == 2131165285 || resId == 2131165286) {
            return AppCompatResources.getColorStateList(context, 2131034135);
        } else if (containsId((int[]) secondaryIds, resId)) {
            return ThemeUtils.getThemeAttrColorStateList(context, 2130903294);
        } else if (containsId((int[]) tintIds, resId)) {
            return AppCompatResources.getColorStateList(context, 2131034132);
        } else if (containsId((int[]) iconIds, resId)) {
            return AppCompatResources.getColorStateList(context, 2131034131);
        } else if (resId == 2131165282) {
            return AppCompatResources.getColorStateList(context, 2131034134);
        } else {
            return null;
        }
    }
}
