/*
 * Selects one logistics query type when clicked. It clears the selected flag on every type, marks
 * the clicked one and redraws the type list. It then starts a worker thread that reloads the
 * logistics data for that type.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopLogisticView;

import java.util.List;

/**
 * 包含：物流查询类型点击监听器
 */
public final class LogisticClickListener implements View.OnClickListener
{
    private List items;
    final WeShopLogisticView view;
    final ActionItem type;

    // 含参构造函数，WeShopLogisticView、类型列表、选中项传入
    public LogisticClickListener(WeShopLogisticView v, List items,
            ActionItem type)
    {
        view = v;
        this.items = items;
        this.type = type;
    }

    // 复写
    @Override
    public final void onClick(View v)
    {
        for (int i = 0; i < items.size(); i++)
        {
            ((ActionItem) items.get(i)).selected = false;
        }
        // 唯一的选中
        type.selected = true;
        view.showLogisticTypes(items, WeShopLogisticView.getTypeContainer(view));
        // 重新获取数据
        new Thread(new LogisticFetchRunnable(this)).start();
    }
}
