// Stand-in for the ads SDK's initialisation listener (ads services are not rebuilt here).
package adsinit;

public interface InitCallback {

    void onComplete(InitStatus status);
}
