/*
 * Slides the menu in timed steps. doInBackground counts the steps that cover the distance and
 * publishes one update every 10 ms. onProgressUpdate turns each update into a move and cuts the
 * last one short to what is left. onPreExecute sets the activity's animating flag, and
 * onPostExecute clears it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3350328.BaseActivity;

public final class MenuSlideTask extends AsyncTask {
    
    private BaseActivity activity;

    public MenuSlideTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
    
    // values: total distance, step size (signed), step number
    @Override
    protected final Object doInBackground(Object[] objects) {
        Integer[] objs = (Integer[]) objects;
        // The step size must not be zero, or the division throws. Example: distance 100 and step
        // -30 give 3 steps with 10 left over, so 4 steps.
        int stepCount = objs[0] / Math.abs(objs[1]);
        if(objs[0] % Math.abs(objs[1]) != 0) ++stepCount;
        for(int k = 0; k < stepCount; ++k) {
            this.publishProgress(new Integer[]{objs[0], objs[1], k + 1});
            try {
                // Steps are 10 ms apart, so the menu moves step by step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object obj) {
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(obj);
    }
    
    @Override
    protected final void onProgressUpdate(Object[] objs) {
        Integer[] values = (Integer[]) objs;
        // Example with distance 100 and step -30: update 4 leaves 100 - 120 = -20, so the move is
        // -(30 - 20) = -10, and the moves add up to exactly 100.
        int remaining = values[0] - Math.abs(values[1]) * values[2];
        int step = 0;
        if(values[1] < 0) {
            if(remaining > 0) {
                step = values[1];
            } else {
                step = -(Math.abs(values[1]) - Math.abs(remaining));
            }
        } else {
            if(remaining > 0) {
                step = values[1];
            } else {
                step = Math.abs(values[1]) - Math.abs(remaining);
            }
        }
        BaseActivity.animateStep(activity, step);
    }
    
    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        // onPreExecute runs on the UI thread, so this raises the priority of that thread.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
