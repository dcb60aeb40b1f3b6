/*
 * Builds an ACTION_SEND text/plain intent carrying the "Title" extra as both subject and text,
 * asks the package manager which activities accept it, and lists their labels. A tap aims the same
 * intent at the chosen activity and closes this page; names and targets are filled in the same
 * order, so one position indexes both.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a page or an item: its title (extra Title) over the apps of the phone that take a text,
 * listed by name; a tap sends it with the one chosen.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the app manager so that closing the app also closes this page.
        MyApplication.appManager.addActivity(this);
        final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("Title")).putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("Title"));
        // Empty when no app takes text; the list then has no rows and the page can only be left
        // with back.
        final List<ResolveInfo> targets = getPackageManager().queryIntentActivities(send, 0);
        ArrayList<CharSequence> names = new ArrayList<CharSequence>();
        for (ResolveInfo target : targets) {
            names.add(target.loadLabel(getPackageManager()));
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("Title"));
        title.setTextSize(20);
        column.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setClassName makes the intent explicit, so the chosen app opens at once with no
                // system chooser.
                startActivity(send.setClassName(targets.get(position).activityInfo.packageName, targets.get(position).activityInfo.name));
                finish();
            }
        });
        column.addView(list);
        setContentView(column);
    }
}
