/*
 * Inflates the search layout into itself and connects three inputs. The settings button opens
 * SettingsActivity, each edit of the text requests AMap input tips for the trimmed keyword, and
 * tapping a tip moves the map camera to the tip's point. An edit-mode flag, set by every text
 * change and cleared after a tip is picked, decides whether tip answers are shown, so an answer
 * that arrives late cannot reopen the list. The most recently constructed panel is kept in a
 * static field for getInstance.
 */
package com.bririvo.zhiting.ui.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.adapter.BaseListAdapter;
import com.bririvo.zhiting.adapter.SearchTipViewHolder;
import com.bririvo.zhiting.ui.user.SettingsActivity;

import java.util.List;

/**
 * Search box over the map with a settings button and a list of input tips. Picking a tip moves
 * the map there.
 */
public class SearchPanel extends LinearLayout implements View.OnClickListener, TextWatcher,
        Inputtips.InputtipsListener, AdapterView.OnItemClickListener {

    private EditText searchEdit;
    private ImageButton settingButton;
    private ListView tipsListView;
    private BaseListAdapter<Tip> tipsAdapter;

    /**
     * Set through setAMap. onItemClick uses it without a check, so it must be set before a tip can
     * be picked.
     */
    private AMap aMap;
    /**
     * True from a text change until a tip is picked or setEditMode(false) is called from outside.
     */
    private boolean editMode = false;
    private static SearchPanel instance;

    @SuppressLint("NewApi")
    public SearchPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchPanel(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // The last panel constructed becomes the static instance.
        instance = this;
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_search_panel, this);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(this);
        settingButton = (ImageButton) findViewById(R.id.btn_setting);
        settingButton.setOnClickListener(this);
        tipsListView = (ListView) findViewById(R.id.lv_search_tips);
        tipsAdapter = new BaseListAdapter<Tip>(SearchTipViewHolder.class, R.layout.lv_item_search_tip);
        tipsListView.setAdapter(tipsAdapter);
        tipsListView.setOnItemClickListener(this);
    }

    public void setAMap(AMap aMap) {
        this.aMap = aMap;
    }

    /**
     * Hides the tips list only; the search box stays.
     */
    public void hide() {
        tipsListView.setVisibility(View.GONE);
    }

    /**
     * The panel's own search state, not the layout-editor flag of View.
     */
    @Override
    public boolean isInEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_setting:
            getContext().startActivity(new Intent(getContext(), SettingsActivity.class));
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set before the request is made, so the answer it triggers is accepted.
        editMode = true;
        String keyword = s.toString().trim();
        if (keyword.length() > 0) {
            // Each change starts a new Inputtips request and earlier ones are not cancelled, so
            // whichever answer arrives last fills the list.
            new Inputtips(getContext(), this).requestInputtips(keyword, "");
        } else {
            // Text of spaces only counts as empty: "  " trims to length 0 and hides the list
            // without a request.
            hide();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Answers arriving after edit mode was left (a tip picked, back pressed) are dropped.
        if (editMode) {
            // The list is replaced wholesale by the answer.
            tipsAdapter.setItems(tipList);
            tipsListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list currently shown, which is the last answer that was accepted.
        Tip tip = (Tip) tipsAdapter.getItem(position);
        LatLonPoint point = tip.getPoint();
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(point.getLatitude(), point.getLongitude())));
        // setText runs the watcher again (edit mode on), so edit mode is left afterwards.
        searchEdit.setText(tip.getName());
        setEditMode(false);
        hide();
    }

    /**
     * Null until a panel has been constructed.
     */
    public static SearchPanel getInstance() {
        return instance;
    }
}
