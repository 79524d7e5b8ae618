/*
 * Builds a dialog of three side-by-side single-choice lists, one per region level, loaded level by
 * level from the server. A level loads with the parent id of the item chosen above it, starting
 * from "0" for provinces. Choosing an item clears every deeper level and requests the next one.
 * Per-level request counters drop replies that a newer choice has made stale. Preselected names
 * pick the matching item as each level arrives, falling back to the first. Confirm needs a
 * province and a city.
 */
package com.valrovex.topten.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.pickers.entity.City;
import com.example.pickers.entity.District;
import com.example.pickers.entity.Province;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.RegionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, a city and a district (county) from the server's region list
 * (api/region/list), in three side-by-side lists. execute(...) opens it with the given names
 * chosen where they exist; the confirm button hands the choice to the listener. With the county
 * hidden the district passed on is null.
 */
public class AddressPickerDialog extends Dialog {
    /**
     * Index 0 is province, 1 city, 2 district, matching the entries of levels, chosen and
     * requests.
     */
    private final ListView[] columns = new ListView[3];
    private final List<List<RegionListBean>> levels = new ArrayList<>();
    /**
     * Chosen position per level; -1 means nothing chosen or the level is empty.
     */
    private final int[] chosen = {-1, -1, -1};
    /**
     * Counts loads per level. A reply is used only if the count has not moved since its request.
     */
    private final int[] requests = new int[3];
    private String[] preselected = new String[0];
    /**
     * Hiding the province only hides its column. Provinces are still loaded and one must be
     * chosen.
     */
    private boolean hideProvince;
    private boolean hideCounty;
    private AddressSelectListener listener;

    public AddressPickerDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(activity);
        // A 260 dp height converted to pixels; at density 3 this is 780 px.
        int height = (int) (260 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < columns.length; i++) {
            levels.add(new ArrayList<RegionListBean>());
            final int level = i;
            columns[i] = new ListView(activity);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(level, position);
                }
            });
            // Each column has weight 1, so the visible columns share the width equally. A GONE
            // column gives up its share.
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(row);
        root.addView(confirm);
        setContentView(root);
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setAddressSelectListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    /** Opens the picker with the given province, city and district names chosen. */
    public void execute(String... names) {
        // Fewer names than levels are allowed; a level without a name simply takes its first item.
        preselected = names;
        columns[0].setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        columns[2].setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        // The dialog itself is shown only after this province list arrives.
        load(0, "0");
    }

    private void load(final int level, String pid) {
        // Taking a new number here makes any earlier, still-running load for this level stale.
        final int request = ++requests[level];
        ApiClient.getApiService(Environment2.getPrimaryType()).getRegionList(pid)
                .compose(RxSchedulers.<BaseRespose<List<RegionListBean>>>applySchedulers())
                .subscribe(new ResultCallback<List<RegionListBean>>(getContext(), false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<RegionListBean>> response) {
                        // A newer load, or a choice higher up that cleared this level, changed the
                        // counter, so this reply is dropped.
                        if (request != requests[level]) {
                            return;
                        }
                        // An empty province list counts as failure. An empty city or district list
                        // is shown empty, with nothing chosen.
                        if (response.success() && response.data != null && (level > 0 || response.data.size() > 0)) {
                            show(level, response.data);
                        } else if (level == 0) {
                            failed();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (level == 0) {
                            failed();
                        }
                    }
                });
    }

    private void failed() {
        if (listener != null) {
            listener.onInitFailed();
        }
    }

    private void show(int level, List<RegionListBean> regions) {
        levels.get(level).clear();
        levels.get(level).addAll(regions);
        List<String> names = new ArrayList<>();
        // Defaults to the first item. A later name match replaces it, and with duplicate names the
        // last match wins.
        int position = regions.isEmpty() ? -1 : 0;
        for (int i = 0; i < regions.size(); i++) {
            names.add(regions.get(i).getName());
            if (level < preselected.length && regions.get(i).getName().equals(preselected[level])) {
                position = i;
            }
        }
        columns[level].setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // Shows the dialog on the first province list, but not on a reload while it is already
        // open.
        if (level == 0 && !isShowing()) {
            show();
        }
        // Choosing here cascades the load of the next level, so one execute call fills all visible
        // levels.
        choose(level, position);
    }

    private void choose(int level, int position) {
        chosen[level] = position;
        if (position >= 0) {
            columns[level].setItemChecked(position, true);
        }
        // Clearing every deeper level and bumping its counter keeps an old city or district reply
        // from landing under a new parent.
        for (int next = level + 1; next < chosen.length; next++) {
            chosen[next] = -1;
            requests[next]++;
            levels.get(next).clear();
            columns[next].setAdapter(null);
        }
        int next = level + 1;
        // The district level loads only when the county is shown. With hideCounty the limit is 2,
        // so only cities follow a province.
        if (position >= 0 && next < (hideCounty ? 2 : 3)) {
            load(next, String.valueOf(levels.get(level).get(position).getId()));
        }
    }

    private void confirm() {
        // Without both a province and a city the button does nothing and the dialog stays open.
        if (chosen[0] < 0 || chosen[1] < 0) {
            return;
        }
        RegionListBean p = levels.get(0).get(chosen[0]);
        RegionListBean c = levels.get(1).get(chosen[1]);
        District district = null;
        // A district is passed only when the county is shown and one was chosen. An empty district
        // list therefore also yields null.
        if (!hideCounty && chosen[2] >= 0) {
            RegionListBean d = levels.get(2).get(chosen[2]);
            district = new District(String.valueOf(d.getId()), d.getName());
        }
        if (listener != null) {
            listener.onAddressPicked(new Province(String.valueOf(p.getId()), p.getName()),
                    new City(String.valueOf(c.getId()), c.getName()), district);
        }
        // The dialog closes after the listener has been called.
        dismiss();
    }

    public interface AddressSelectListener {
        void onInitFailed();

        void onAddressPicked(Province province, City city, District district);
    }
}
