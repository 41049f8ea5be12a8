/*
 * Turns system broadcasts for power connect and disconnect, headset plug, user present and user
 * unlocked into tracking jobs queued on the app's job manager. onReceive calls goAsync and hands
 * the intent and context to an AsyncTask. doInBackground maps the action to an event name.
 * onPostExecute then calls finish on the pending result to close the broadcast.
 */
package com.torberix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.torberix.app.TorbeRix;
import com.torberix.job.PostUserTrackingJob;

public class CommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync keeps the broadcast open after onReceive returns, so the background work is not
        // cut off; finish must be called later to release it.
        final PendingResult pendingResult = goAsync();
        final Task task = new Task(pendingResult, intent, context);
        task.execute();
    }

    private static class Task extends AsyncTask<String, String, String> {
        private static final String TAG = "MyBroadcastReceiver";
        private final PendingResult pendingResult;
        private final Intent intent;
        private final Context context;

        private void checkReceiver(Intent intent, Context context) {
            try {
                if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())){
                    TorbeRix.getInstance().getJobManager().addJobInBackground(new
                            PostUserTrackingJob("Plug In", "-"));
                } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())){
                    TorbeRix.getInstance().getJobManager().addJobInBackground(new
                            PostUserTrackingJob("Plug Out", "-"));
                } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())){
                    // A missing extra gives -1. So 0 (unplugged) is ignored, 1 queues a job, and
                    // -1 or any other value falls to the toast.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 0:
                            break;
                        case 1:
                            TorbeRix.getInstance().getJobManager().addJobInBackground(new
                                    PostUserTrackingJob("Head Set In", "-"));
                            break;
                        default:
                            Toast.makeText(context,"Head Set Unknown", Toast.LENGTH_SHORT).show();
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())){

                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())){

                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())){
                    TorbeRix.getInstance().getJobManager().addJobInBackground(new
                            PostUserTrackingJob("Screen Unlock", "-"));
                }  else if (Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())){
                    Log.e("USER_UNLOCKED", "USER_UNLOCKED");
                }
            } catch (Exception e) {
                // Catching here lets doInBackground return normally, so onPostExecute still runs
                // and finish is reached even when queuing fails.
                Log.e("Exception", e.getMessage());
            }
        }

        private Task(final PendingResult pendingResult, final Intent intent, final Context context) {
            this.pendingResult = pendingResult;
            this.intent = intent;
            this.context = context;
        }

        @Override
        protected String doInBackground(final String... strings) {
            checkReceiver(intent, context);
            // The result is never read; returning only lets onPostExecute run.
            return "";
        }

        @Override
        protected void onPostExecute(final String result) {
            try {
                // Ends the pending broadcast obtained in onReceive.
                pendingResult.finish();
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        }
    }

}
