package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends
		AsyncTask<Integer, Integer, Void> {
	private WeShopUserInfoView view;

	public ProgressAnimationTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		return runProgressLoop(params);
	}

	@Override
	protected final void onProgressUpdate(Integer[] values) {
		int eachAngle;
		// values are total, signed step and 1-based step index; angle is the distance covered once
		// this step ends.
		int angle = Math.abs(values[1].intValue()) * values[2].intValue();
		int remaining = values[0].intValue() - angle;
		// the last step is shortened so the total distance is not exceeded
		if (values[1].intValue() >= 0) {
			if (remaining > 0)
				eachAngle = values[1].intValue();
			else
				eachAngle = Math.abs(values[1].intValue())
						- Math.abs(remaining);
		} else {
			if (remaining > 0)
				eachAngle = values[1].intValue();
			else
				eachAngle = -
						(Math.abs(values[1].intValue()) - Math
								.abs(remaining));
		}
		WeShopUserInfoView.animateStep(view, eachAngle);
	}

	@Override
	protected final void onPreExecute() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	/**
	 * Params are total distance and a nonzero signed step. E.g. total 25, step 10: steps = 3, and the
	 * third step moves 5.
	 */
	private Void runProgressLoop(Integer[] params) {
		// number of steps, rounded up
		int steps = params[0].intValue()
				/ Math.abs(params[1].intValue());
		if (0 != params[0].intValue()
				% Math.abs(params[1].intValue()))
			steps++;

		for (int i = 0; i < steps; i++) {
			publishProgress(params[0], params[1], i + 1);

			try {
				// Steps are 10 ms apart; an interrupt is logged and the loop carries on.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
