/*
 * A single-method callback; the host passes the code straight to onResult.
 */
package unnamed;

/** Hears the host activity's back key (code 4). */
public interface ResultCallback {
    void onResult(int code);
}
