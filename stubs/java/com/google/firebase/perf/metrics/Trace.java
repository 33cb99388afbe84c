// Stand-in for Firebase Performance Monitoring's Trace (firebase-perf, not served by any registry): only the
// members this app calls. Nothing is measured or sent.
package com.google.firebase.perf.metrics;

public class Trace {

    public Trace(String name) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void incrementMetric(String metricName, long incrementBy) {
    }
}
