/*
 * Builds views for layout inflation. Overridable factory methods create AppCompat widget variants,
 * and createView loads any other view class by name through reflection. Constructors found by
 * createView are kept in a static cache shared by every instance. The static attribute arrays each
 * hold a single framework attribute id.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.collection.SimpleArrayMap;

public class ViewInflater {
    /**
     * Parameter types of the two-argument constructor that createView looks up; a view class
     * without a public constructor of this shape makes getConstructor fail, and createView then
     * returns null.
     */
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};

    public static final int[] onClickAttrs = {android.R.attr.onClick};

    public static final int[] headingAttrs = {android.R.attr.accessibilityHeading};

    public static final int[] paneTitleAttrs = {android.R.attr.accessibilityPaneTitle};

    public static final int[] screenReaderAttrs = {android.R.attr.screenReaderFocusable};

    /**
     * Package prefixes that end in a dot, so joining one in front of a bare class name such as
     * "TextView" yields a full class name.
     */
    public static final String[] widgetPackagePrefixes = {"android.widget.", "android.view.", "android.webkit."};

    /**
     * Keyed by the bare name, not the prefixed one, so once "TextView" is resolved with
     * "android.widget." a later call with another prefix reuses that same constructor.
     */
    public static final SimpleArrayMap constructorCache = new SimpleArrayMap();

    /**
     * Two slots for constructor arguments, allocated once per instance and passed to every
     * newInstance call.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        // The third argument is a fixed defStyleAttr resource id; createCheckBox below does the
        // same with its own id.
        return new AppCompatButton(context, attrs, 2130903194);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs, 2130903222);
    }

    public SwitchCompat createSwitch(Context context, AttributeSet attrs) {
        return new SwitchCompat(context, attrs);
    }

    public AppCompatImageView createImageView(Context context, AttributeSet attrs) {
        return new AppCompatImageView(context, attrs);
    }

    // Instantiates a view class by name through reflection, caching its constructor
    public final View createView(Context context, String name, String prefix) {
        Constructor<?> constructor = (Constructor<?>) constructorCache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                // initialize is false, so forName itself does not run the class's static
                // initializers; asSubclass throws if the class is not a View, and the catch turns
                // that into null.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View)constructor.newInstance(constructorArgs);
        } catch (Exception exception) {
            return null;
        }
    }
}
