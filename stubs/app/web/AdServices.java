// Stand-in for the ads SDK's service registry (ads services are not rebuilt here).
package app.web;

import app.util.AdUtilities;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtilities utilities = new AdUtilities();
}
