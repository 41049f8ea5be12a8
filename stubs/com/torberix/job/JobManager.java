// Stand-in for the com.torberix feed SDK's job queue (the SDK is not served by any registry): runs
// the tracking jobs one after another on a background thread.
package com.torberix.job;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JobManager {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void addJobInBackground(PostUserTrackingJob job) {
        executor.execute(job);
    }
}
