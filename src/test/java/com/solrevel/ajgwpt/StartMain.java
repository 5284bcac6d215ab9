package com.solrevel.ajgwpt;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The app's start outside surefire (mvn test-compile exec:exec@start): exits 0 when the portal showed. */
public final class StartMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        // The exit code carries the result: 1 when any failure was printed above, 0 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
