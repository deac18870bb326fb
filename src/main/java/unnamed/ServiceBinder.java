package unnamed;

import android.os.Binder;

import cn.ralrotra.client3475370.CheckNewService;

/** The binder of the polling service. */
public final class ServiceBinder extends Binder {
    /**
     * The service is taken but not stored; this binder has no fields.
     */
    public ServiceBinder(CheckNewService service) {
    }
}
