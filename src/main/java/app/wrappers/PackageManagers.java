/*
 * Static shortcut that returns the given context's PackageManager and keeps nothing between calls.
 */
package app.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagers {

    private PackageManagers() {
    }

    public static PackageManager of(Context context) {
        return context.getPackageManager();
    }
}
