/*
 * A Binder that carries a reference to the service, so a client in the same process that receives
 * it can call the service directly.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3350328.CheckNewService;

/** What a client bound to the check service holds: the service. */
public final class CheckBinder extends Binder {
    public final CheckNewService service;

    public CheckBinder(CheckNewService service) {
        this.service = service;
    }
}
