// Stand-in for the ads SDK's initialisation status (ads services are not rebuilt here).
package adsinit;

public final class InitStatus {
    // When the initialisation finished, in milliseconds since the epoch.
    public final long completedAt;

    public InitStatus(long completedAt) {
        this.completedAt = completedAt;
    }
}
