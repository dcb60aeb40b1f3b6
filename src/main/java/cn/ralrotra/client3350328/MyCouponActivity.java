/*
 * Lists the user's coupons page by page: the loading runnables run on new threads and reach this
 * activity's state through the static accessors, while reload, the scroll listener, the filter
 * button and loadCallback start them. The loading flag and currentPage are shared between the
 * scroll listener and those runnables: a fetch sets loading and advances the page, and refreshList
 * clears loading. A redeem header opens a code dialog whose OK goes to drawCoupon, and the show
 * methods look a coupon up by its id and open a dialog for it.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.component.PagingListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DrawnCouponCloseListener;
import unnamed.LoadCallback;
import unnamed.LoadingDialog;
import unnamed.RedeemDialogCancelListener;
import unnamed.RejectCouponTask;
import unnamed.ScrollListener;

/**
 * My coupons (type 250): 20 a page, the next as the list's end shows, the coupons given to the
 * user after them; only the usable ones at a tap; a code to redeem; a coupon's code, its info (and
 * the answer to a coupon given) or its link; none shows the empty text.
 */
public class MyCouponActivity extends BaseActivity {
    /**
     * Created with the activity, before onCreate, so it is ready when the first load posts to it.
     */
    private final CouponHandler handler = new CouponHandler(this);
    private Dialog progressDialog;
    private PagingListView listView;
    private TextView emptyView;
    /**
     * Starts empty, not null, so find and the adapter can iterate before the first load; both
     * setters replace it outright.
     */
    private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    private CouponListResponse response;
    /**
     * currentPage starts at 1; reload resets it to 1 and each scroll fetch adds one before
     * starting the load.
     */
    private int currentPage = 1, pageCount, pageSize;
    /**
     * loading keeps a second page fetch from starting while one is running; filtered stops paging
     * while the usable-only list is shown.
     */
    private boolean loading, filtered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = LoadingDialog.create(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        final Button filter = new Button(this);
        filter.setText(R.string.coupon_usable);
        filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap flips the mode; the button text then names the mode the next tap
                // switches to.
                filtered = !filtered;
                filter.setText(filtered ? R.string.coupon_all : R.string.coupon_usable);
                // Turning the filter on fetches on a new thread; turning it off posts a reload
                // runnable to the handler instead.
                if (filtered)
                    new Thread(new CouponLoadRunnable(MyCouponActivity.this)).start();
                else
                    handler.post(new CouponReloadRunnable(MyCouponActivity.this));
            }
        });
        page.addView(filter);
        emptyView = new TextView(this);
        emptyView.setText(R.string.coupon_empty);
        emptyView.setVisibility(View.GONE);
        page.addView(emptyView);
        listView = new PagingListView(this, new ScrollListener() {
            public void onScroll(int first, int visible, int total) {
                // Fetches only when the last row shows, e.g. first 15 + visible 6 >= total 21;
                // total > 1 skips a list holding only the header, and no fetch starts while
                // loading, filtered or on the last page.
                if (total > 1 && first + visible >= total && !loading && !filtered && !listView.isLastPage) {
                    // Set before the thread starts so that the next scroll event, which can come
                    // at once, does not start a second fetch.
                    loading = true;
                    currentPage++;
                    new Thread(new CouponPageLoadRunnable(MyCouponActivity.this)).start();
                }
            }
        });
        Button redeem = new Button(this);
        redeem.setText(R.string.coupon_redeem);
        redeem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new dialog each tap; the OK listener receives the code field and the dialog so
                // it can read the code and close the dialog.
                Dialog dialog = new Dialog(MyCouponActivity.this);
                LinearLayout form = new LinearLayout(MyCouponActivity.this);
                EditText code = new EditText(MyCouponActivity.this);
                code.setHint(R.string.coupon_code_hint);
                form.addView(code);
                Button ok = new Button(MyCouponActivity.this), cancel = new Button(MyCouponActivity.this);
                ok.setText(R.string.btn_ok);
                ok.setOnClickListener(new CouponRedeemClickListener(MyCouponActivity.this, code, dialog));
                cancel.setText(R.string.btn_cancel);
                cancel.setOnClickListener(new RedeemDialogCancelListener(MyCouponActivity.this, dialog));
                form.addView(ok);
                form.addView(cancel);
                dialog.setContentView(form);
                dialog.show();
            }
        });
        // A header rather than a separate view, so the redeem button scrolls with the coupons.
        listView.addHeaderView(redeem);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        // Height 0 with weight 1 lets the list take all the height left below the filter button
        // and the empty text.
        page.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        container.addView(page);
        loadCallback = new LoadCallback() {
            public void perform() {
                // Posting to the handler lets perform be called from any thread while the refresh
                // still runs on the handler's thread.
                handler.post(new CouponRefreshRunnable(MyCouponActivity.this));
            }
        };
        // The first page is fetched as soon as the page is built.
        reload(this);
    }

    public static Context getContext(MyCouponActivity a) {
        return a;
    }

    public static Handler getHandler(MyCouponActivity a) {
        return a.handler;
    }

    public static Dialog getProgressDialog(MyCouponActivity a) {
        return a.progressDialog;
    }

    public static PagingListView getListView(MyCouponActivity a) {
        return a.listView;
    }

    public static View getEmptyView(MyCouponActivity a) {
        return a.emptyView;
    }

    public static ArrayList<CouponItem> getCoupons(MyCouponActivity a) {
        return a.coupons;
    }

    public static void setCoupons(MyCouponActivity a, ArrayList<CouponItem> coupons) {
        a.coupons = coupons;
    }

    /** The usable coupons, kept where the list's taps find them. */
    public static ArrayList<CouponItem> getFilteredCoupons(MyCouponActivity a) {
        return a.coupons;
    }

    public static void setFilteredCoupons(MyCouponActivity a, ArrayList<CouponItem> coupons) {
        a.coupons = coupons;
    }

    public static CouponListResponse getResponse(MyCouponActivity a) {
        return a.response;
    }

    public static void setResponse(MyCouponActivity a, CouponListResponse response) {
        a.response = response;
    }

    public static int getCurrentPage(MyCouponActivity a) {
        return a.currentPage;
    }

    public static int getPageCount(MyCouponActivity a) {
        return a.pageCount;
    }

    public static void setPageCount(MyCouponActivity a, int pageCount) {
        a.pageCount = pageCount;
    }

    public static void setPageSize(MyCouponActivity a, int pageSize) {
        a.pageSize = pageSize;
    }

    /** Shows the coupons loaded. */
    public static void refreshList(MyCouponActivity a) {
        // Clears loading so the scroll listener may fetch again; it always hides the empty text,
        // so showing that text is left to code that reaches it through getEmptyView.
        a.loading = false;
        a.listView.setVisibility(View.VISIBLE);
        a.emptyView.setVisibility(View.GONE);
        a.listView.setAdapter(new CouponAdapter(a, a, a.coupons));
    }

    /** Loads the first page anew. */
    public static void reload(MyCouponActivity a) {
        // Setting loading before the thread starts keeps scroll fetches out until refreshList
        // clears it.
        a.loading = true;
        a.currentPage = 1;
        new Thread(new CouponPageLoadRunnable(a)).start();
    }

    public static void reloadCoupons(MyCouponActivity a) {
        reload(a);
    }

    public static void drawCoupon(MyCouponActivity a, String code) {
        // The dialog shows before the thread starts, so it covers the whole draw from the first
        // moment.
        a.progressDialog.show();
        new Thread(new CouponDrawRunnable(a, code)).start();
    }

    /**
     * Linear search that returns the first coupon with the id, or null; the show methods below
     * then throw NullPointerException on coupon.title.
     */
    private static CouponItem find(MyCouponActivity a, int couponId) {
        for (CouponItem coupon : a.coupons) {
            if (coupon.couponId == couponId)
                return coupon;
        }
        return null;
    }

    public static void showCouponCode(MyCouponActivity a, int couponId) {
        CouponItem coupon = find(a, couponId);
        // The message is the coupon_code text followed directly by the code, with no separator
        // added.
        new AlertDialog.Builder(a).setTitle(coupon.title).setMessage(a.getString(R.string.coupon_code) + coupon.code)
                .setPositiveButton(R.string.btn_ok, null).show();
    }

    /** A coupon's info; one given to the user asks to accept or reject it. */
    public static void showCouponInfo(final MyCouponActivity a, int couponId) {
        final CouponItem coupon = find(a, couponId);
        AlertDialog.Builder info = new AlertDialog.Builder(a).setTitle(coupon.title)
                .setMessage(String.format(a.getString(R.string.message_coupon_amount), coupon.amount, coupon.threshold) + "\n"
                        + a.getString(R.string.message_coupon_expiry) + (coupon.hasPeriod ? coupon.startDate + "-" + coupon.endDate
                        : a.getString(R.string.message_coupon_unlimited)) + "\n" + coupon.note);
        // Only pending coupons get accept and reject; both tasks are given coupon.id, while the
        // lookup above matched on couponId.
        if (coupon.pending) {
            info.setPositiveButton(R.string.coupon_accept, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The request runs on a new thread; the alert dialog closes by itself when
                    // either button is tapped.
                    new Thread(new AcceptCouponTask(a, coupon.id)).start();
                }
            }).setNegativeButton(R.string.coupon_reject, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    new Thread(new RejectCouponTask(a, coupon.id)).start();
                }
            });
        } else {
            info.setPositiveButton(R.string.btn_ok, null);
        }
        info.show();
    }

    /** The coupon a code gave; closing it loads the list anew. */
    public static void showDrawnCoupon(MyCouponActivity a, CouponItem coupon) {
        Dialog dialog = new Dialog(a);
        LinearLayout box = new LinearLayout(a);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(a);
        text.setText(a.getString(R.string.coupon_drawn) + coupon.title);
        box.addView(text);
        Button ok = new Button(a);
        ok.setText(R.string.btn_ok);
        // Closing goes through DrawnCouponCloseListener, which receives the dialog so it can
        // dismiss it.
        ok.setOnClickListener(new DrawnCouponCloseListener(a, dialog));
        box.addView(ok);
        dialog.setContentView(box);
        dialog.show();
    }
}
