// Stand-in for the ads SDK's view-signals source (ads services are not rebuilt here); handed in.
package app.signals;

public interface SignalsInterface {

    Object getViewSignals();
}
