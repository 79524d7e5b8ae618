/*
 * Builds the language list for the switch-language screen and marks the saved choice. On a tap, it
 * saves the new choice and restarts the main screen. setupRecyclerView must run first, because it
 * creates the adapter and reads the saved id that refreshSelection uses.
 */
package com.valrovex.topten.ui.test.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.holder.LanguageSettings;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.test.adapter.SwitchLanguageAdapter;
import com.valrovex.topten.ui.test.contract.SwitchLanguageContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换語言
 */

public class SwitchLanguagePresenter extends SwitchLanguageContract.SwitchLanguageContractPresenter implements SwitchLanguageAdapter.OnLanguageSelectedListener {

    /**
     * Created in setupRecyclerView; refreshSelection needs it to exist.
     */
    private SwitchLanguageAdapter adapter;
    private List<ButtonBean> languages = new ArrayList<>();
    /**
     * The saved language id, read once in setupRecyclerView.
     */
    private int languageId;

    public void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new SwitchLanguageAdapter(context, R.layout.adapter_switch_language, languages, this);
        recyclerView.setAdapter(adapter);

        // The saved id is read after the adapter exists, because refreshSelection writes into the
        // adapter.
        languageId = LanguageSettings.getInstance().getLanguageId();
        refreshSelection();
    }

    /**
     * 1.重新加載語言列表
     * 2.設置索引到數據源
     */
    private void refreshSelection() {
        List<ButtonBean> list = buildLanguages();
        // Only the item whose id equals languageId is marked. With id 4 saved, only the fifth
        // entry is selected, and an id outside 0 to 16 selects none.
        for (ButtonBean basicButtonEntity : list) {
            basicButtonEntity.setSelect(languageId == basicButtonEntity.getId());
        }
        adapter.replaceAll(list);
    }

    private List<ButtonBean> buildLanguages() {
        // Builds fresh beans on each call, with ids 0 to 16 in display order and texts taken from
        // the context's current resources. All of them start unselected.
        List<ButtonBean> languages = new ArrayList<>();
        languages.add(new ButtonBean(0, context.getString(R.string.setting_language_auto), false));
        languages.add(new ButtonBean(1, context.getString(R.string.setting_language_chinese_simplified), false));
        languages.add(new ButtonBean(2, context.getString(R.string.setting_language_chinese_hk), false));
        languages.add(new ButtonBean(3, context.getString(R.string.setting_language_chinese_tw), false));
        languages.add(new ButtonBean(4, context.getString(R.string.setting_language_en_gb), false));
        languages.add(new ButtonBean(5, context.getString(R.string.setting_language_en_us), false));
        languages.add(new ButtonBean(6, context.getString(R.string.setting_language_ar_eg), false));
        languages.add(new ButtonBean(7, context.getString(R.string.setting_language_de_de), false));
        languages.add(new ButtonBean(8, context.getString(R.string.setting_language_es_es), false));
        languages.add(new ButtonBean(9, context.getString(R.string.setting_language_fr_fr), false));
        languages.add(new ButtonBean(10, context.getString(R.string.setting_language_it_it), false));
        languages.add(new ButtonBean(11, context.getString(R.string.setting_language_ja_jp), false));
        languages.add(new ButtonBean(12, context.getString(R.string.setting_language_ko_kr), false));
        languages.add(new ButtonBean(13, context.getString(R.string.setting_language_pt_pt), false));
        languages.add(new ButtonBean(14, context.getString(R.string.setting_language_ru_ru), false));
        languages.add(new ButtonBean(15, context.getString(R.string.setting_language_th_th), false));
        languages.add(new ButtonBean(16, context.getString(R.string.setting_language_vi_vn), false));
        return languages;
    }

    @Override
    public void onLanguageSelected(int id) {
        saveLanguage(id);
    }

    private void saveLanguage(int id) {
        LanguageSettings.getInstance().setLanguageId(id);
        // Saving comes first, so the restarted main screen can read the new id. The context must
        // be an Activity, or this cast throws.
        MainActivity.startClearTop((Activity) context);
    }
}
