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
        int i = objs[0] / Math.abs((int)objs[1]);
        if(objs[0] % Math.abs((int)objs[1]) != 0) ++i;
        for(int k = 0; k < i; ++k) {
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
        Void v = (Void) obj;
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(v);
    }
    
    @Override
    protected final void onProgressUpdate(Object[] objs) {
        Integer[] values = (Integer[]) objs;
        int i = values[0] - Math.abs(values[1]) * values[2];
        int k = 0;
        if(values[1] < 0) {
            if(i > 0) {
                k = values[1];
            } else {
                k = -(Math.abs(values[1]) - Math.abs(i));
            }
        } else {
            if(i > 0) {
                k = values[1];
            } else {
                k = Math.abs(values[1]) - Math.abs(i);
            }
        }
        BaseActivity.animateStep(activity, k);
    }
    
    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
