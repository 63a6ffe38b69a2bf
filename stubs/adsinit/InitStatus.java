// Stand-in for the ads SDK's initialisation status (ads services are not rebuilt here).
package adsinit;

public final class InitStatus {
}
