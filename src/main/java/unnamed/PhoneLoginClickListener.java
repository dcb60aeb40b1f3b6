/*
 * Hides the soft keyboard using the code input's window token, then starts a LoginRunnable on a
 * new thread. The runnable is given this listener so it can reach loginView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopLoginView;

/**
 * 包含：登录按钮点击监听器
 */
public final class PhoneLoginClickListener implements View.OnClickListener
{
    final WeShopLoginView loginView;

    // 含参构造函数，WeShopLoginView传入
    public PhoneLoginClickListener(WeShopLoginView view)
    {
        loginView = view;
    }

    @Override
    public final void onClick(View view)
    {
        // 开始登录前，将软键盘隐藏
        WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(
                WeShopLoginView.getCodeInput(loginView).getWindowToken(),
        0);
        new Thread(new LoginRunnable(this)).start();
    }
}
