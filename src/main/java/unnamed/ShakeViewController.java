/*
 * Starts the shake detector that CShakeView returns for the wrapped view whenever startShake is
 * called.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CShakeView;

public class ShakeViewController {
	public final CShakeView shakeView;

	public ShakeViewController(CShakeView view) {
		this.shakeView = view;
	}

	public void startShake() {
		CShakeView.getShakeDetector(this.shakeView).start();
	}
}
