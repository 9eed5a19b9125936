/*
 * Provides the base bottom-tab activity with what it needs to build its tab bar: the layout, three
 * tab entries each paired with a fragment, the label colors, and the starting index. The base
 * class consumes these values.
 */
package com.rw.mango.ui.activity.main;

import androidx.core.content.ContextCompat;

import com.rw.mango.R;
import com.rw.mango.ui.activity.bottom.BaseBottomActivity;
import com.rw.mango.ui.activity.bottom.BottomTabBean;
import com.rw.mango.ui.activity.bottom.ItemBuilder;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;
import com.rw.mango.ui.fragment.main.HomeFragment;
import com.rw.mango.ui.fragment.main.OrderFragment;
import com.rw.mango.ui.fragment.main.PersonalFragment;

import java.util.LinkedHashMap;

/**
 * 需要底部Tab导航切换的Activity
 */

public class BottomMainActivity extends BaseBottomActivity {
    @Override
    protected Object setLayout() {
        return R.layout.activity_bottom_main;
    }

    /**
     * The map is a LinkedHashMap so that the tabs keep insertion order: home, then order, then
     * person. Each key holds the tab id, the unselected icon, the selected icon and an empty
     * label. The filled map goes to the builder, and the builder's result is returned.
     */
    @Override
    public LinkedHashMap<BottomTabBean, BaseUtilsFragment> setItems(ItemBuilder builder) {
        LinkedHashMap<BottomTabBean, BaseUtilsFragment> items = new LinkedHashMap<>();
        items.put(new BottomTabBean(R.id.bottom_id_home, R.drawable.icon_tab_home_unselect, R.drawable.icon_tab_home_select, ""), new HomeFragment());
        items.put(new BottomTabBean(R.id.bottom_id_order, R.drawable.icon_tab_order_unselect, R.drawable.icon_tab_order_select, ""), new OrderFragment());
        items.put(new BottomTabBean(R.id.bottom_id_person, R.drawable.icon_tab_person_unselect, R.drawable.icon_tab_person_select, ""), new PersonalFragment());
        return builder.addItems(items).build();
    }

    /*
     * 底部Tab文字颜色
     * */
    @Override
    public int[] setTextColor() {
        // Both entries of the pair read the same title_color resource.
        return new int[]{ContextCompat.getColor(this, R.color.title_color),
                ContextCompat.getColor(this, R.color.title_color)};
    }

    @Override
    public int setIndexDelegate() {
        // Index 0 is the first entry put into setItems, which is the home tab.
        return 0;
    }
}
