/*
 * Background job that loads one page of coupons for the activity's current page, 20 per request,
 * and merges it into the activity's coupon list. The response, page size and page count are stored
 * on the activity. The list view's last-page flag is set from them, and then a refresh or
 * empty-state runnable is posted to the handler. Page 1 replaces the list; any later page is
 * appended to a copy, so the list on display is not changed while this thread runs.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// 发出取优惠券的请求
			Context context = MyCouponActivity.getContext(this.activity);

			int currentPage = MyCouponActivity.getCurrentPage(this.activity);
			final String url = UrlConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
					+ currentPage + "&PageSize=" + 20 + UrlConfig.getCommonParams(context);

			// 获取优惠券列表
			CouponListResponse response = new CouponListResponse(
					HttpClient.request(context, url, 0, true, false));
			MyCouponActivity.setResponse(activity, response);

			// 列表生成后更新列表信息
			if (MyCouponActivity.getResponse(this.activity).status.success) {
				// 更新页面大小与总页数
				if (MyCouponActivity.getResponse(this.activity).pageInfo != null) {
					// Page size and page count change only when pageInfo is present; otherwise the
					// earlier values are kept and used in the last-page check.
					MyCouponActivity.setPageSize(
							this.activity,
							MyCouponActivity.getResponse(this.activity).pageInfo.pageSize);
					MyCouponActivity.setPageCount(this.activity,
							MyCouponActivity.getResponse(this.activity).pageInfo.pageCount);
				}

				// 是否最后一页
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
					// For example, current page 3 with page count 3 sets the flag; page 2 of 3
					// clears it.
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}

				// 在列表的副本上添加，显示中的列表到刷新时才更换
				MyCouponActivity.setCoupons(this.activity, new ArrayList<CouponItem>(MyCouponActivity.getCoupons(this.activity)));
				// 添加当前批次的优惠券
				if (MyCouponActivity.getCurrentPage(this.activity) > 1)
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getResponse(this.activity).coupons);
				else
					// 直接更换为新的列表
					MyCouponActivity.setCoupons(
							this.activity,
							MyCouponActivity.getResponse(this.activity).coupons);

				// Extra coupons, when present and non-empty, are appended after this page's
				// coupons on every page, including page 1.
				if (MyCouponActivity.getResponse(this.activity).extraCoupons != null
						&& MyCouponActivity.getResponse(this.activity).extraCoupons
								.size() > 0) {
					// 添加当前批次的优惠券
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getResponse(this.activity).extraCoupons);
				}

				if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(new CouponListRefreshRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyStateRunnable(this));
				}
			}

		} catch (final Exception ex) {
			// The exception message is toasted. Response, page values and flags already set in
			// this run are left as they are.
			ex.printStackTrace();
			// 加载出错：给出提示
			MyCouponActivity.getHandler(this.activity).post(new Runnable() {
				public void run() {
					Toast.makeText(MyCouponActivity.getContext(activity), ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
