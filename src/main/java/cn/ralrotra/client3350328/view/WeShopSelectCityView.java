/*
 * Shows the regions of one picker level, through a CityListAdapter that is handed this view. bind
 * stores the activity, the level and the picks made so far, which the adapter and the result
 * listener read through the static getters. bind also installs that result listener as the
 * activity's result callback.
 */
package cn.ralrotra.client3350328.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (0 province, 1 city, 2 district): the regions picked so far
 * first, then this level's; a pick opens the next level, or at the district returns the picks.
 */
public class WeShopSelectCityView extends LinearLayout {
    private BaseActivity activity;
    private int level;
    /**
     * A raw list holding the CityItem picks from earlier levels; it is never null once bind has
     * run.
     */
    private ArrayList preCities;
    private Dialog progressDialog;

    public WeShopSelectCityView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, CityListResult cities, int level, ArrayList<CityItem> preCities) {
        this.activity = activity;
        this.level = level;
        // A null list becomes an empty one, so readers of getPreCities need no null check.
        this.preCities = preCities != null ? preCities : new ArrayList();
        progressDialog = LoadingDialog.create(activity);
        ListView list = new ListView(activity);
        // cities must not be null, because its cities field is read here.
        list.setAdapter(new CityListAdapter(this, activity, cities.cities));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.resultCallback = new CitySelectResultListener(this);
    }

    public static BaseActivity getActivity(WeShopSelectCityView v) {
        return v.activity;
    }

    public static int getLevel(WeShopSelectCityView v) {
        return v.level;
    }

    /** The regions picked at the levels before this one. */
    public static ArrayList getPreCities(WeShopSelectCityView v) {
        return v.preCities;
    }

    public static Dialog getProgressDialog(WeShopSelectCityView v) {
        return v.progressDialog;
    }
}
