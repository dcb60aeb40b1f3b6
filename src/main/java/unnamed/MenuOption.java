package unnamed;

import cn.ralrotra.client3350328.OptionListActivity;

/**
 * Holds one options-menu entry: its shown label and a type that picks its click listener and
 * serves as its item id.
 */
public final class MenuOption {
    /**
     * 子菜单名称
     */
    String label = "";

    /**
     * 子菜单类型
     */
    int type = 0;

    public MenuOption(OptionListActivity optionListActivity, String label, int type) {
        this.label = label;
        this.type = type;
    }
}
