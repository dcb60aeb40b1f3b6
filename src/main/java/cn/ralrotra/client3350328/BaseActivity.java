package cn.ralrotra.client3350328;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.BaseMenuBar;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.Cancellable;
import unnamed.HeaderView;
import unnamed.LoadCallback;
import unnamed.RefreshCallback;
import unnamed.ResultCallback;
import unnamed.SaveStateCallback;

/**
 * The host of every screen: a title bar, the container that shows the screen the intent asks
 * for, and the side menu. The screen registers its callbacks here; the host passes results, the
 * back key, resume, saving and destruction on to them. With isExtends a subclass fills the
 * container itself.
 */
public class BaseActivity extends Activity {
    public LayoutRelative container;
    public TextView titleView;
    public BaseMenuBar menuBar;

    public RefreshCallback refreshCallback;
    public LoadCallback loadCallback;
    public ActivityResultCallback resultCallback;
    public ResultCallback keyCallback;
    public ActionCallback finishCallback;
    public Cancellable cancellable;
    public SaveStateCallback saveStateCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.actionLauncher.addActivity(this);
        ActionItem actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");

        LinearLayout titleBar = new LinearLayout(this);
        Button menuButton = new Button(this);
        menuButton.setText(R.string.menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuBar.showMenu();
            }
        });
        titleBar.addView(menuButton);
        HeaderView header = new HeaderView(this, this);
        titleView = header.titleText;
        if (actionItem != null)
            titleView.setText(actionItem.title);
        titleBar.addView(header, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        container = new LayoutRelative(this);
        container.setOnTouchListener(new ActivityTouchListener(this));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(titleBar);
        column.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        FrameLayout root = new FrameLayout(this);
        root.addView(column);
        menuBar = new BaseMenuBar(this, main.menuItems);
        root.addView(menuBar);
        setContentView(root);
    }

    /** A touch on the screen closes the side menu. */
    public void handleTouch() {
        menuBar.hideMenu();
    }

    /** Has the screen load its data again. */
    public void reload() {
        if (loadCallback != null) {
            loadCallback.onRefreshRequested();
            loadCallback.onLoaded();
            loadCallback.onLoad();
            loadCallback.onPageLoaded();
            loadCallback.perform();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuBar.isMenuVisible())
                menuBar.hideMenu();
            else
                menuBar.showMenu();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuBar.isMenuVisible()) {
                menuBar.hideMenu();
                return true;
            }
            if (keyCallback != null)
                keyCallback.onResult(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null)
            resultCallback.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (finishCallback != null)
            finishCallback.onFinish();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshCallback != null) {
            refreshCallback.onLoadRequested();
            refreshCallback.perform();
            refreshCallback.startLoading();
            refreshCallback.onDataReady();
            refreshCallback.onRefresh();
            refreshCallback.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (saveStateCallback != null)
            saveStateCallback.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (cancellable != null) {
            cancellable.cancelTasks();
            cancellable.onDestroy();
        }
        super.onDestroy();
    }
}
