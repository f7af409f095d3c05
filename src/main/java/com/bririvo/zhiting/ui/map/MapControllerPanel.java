/*
 * Holds the locate, zoom-in and zoom-out buttons over the map, passes their clicks to the current
 * MapActivity, and moves them up or down as the park detail panel opens or closes. All three
 * constructors run initViews, which inflates the same layout into the panel and wires the buttons.
 * raisePanel and resetPanel move bottom padding between the panel and its inner button layout.
 */
package com.bririvo.zhiting.ui.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bririvo.zhiting.R;

public class MapControllerPanel extends FrameLayout implements View.OnClickListener {

    private FrameLayout contentFrame;
    private LinearLayout controlLayout;
    private ImageButton locateButton, zoomInButton, zoomOutButton;
    /**
     * Points to the most recently built panel.
     */
    private static MapControllerPanel instance;

    @SuppressLint("NewApi")
    public MapControllerPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public MapControllerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MapControllerPanel(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        instance = this;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout and returns the root, so contentFrame is
        // this panel itself.
        contentFrame = (FrameLayout) inflater.inflate(R.layout.widget_map_controller_panel, this);
        controlLayout = (LinearLayout) findViewById(R.id.control_layout);
        locateButton = (ImageButton) findViewById(R.id.map_controller_locate_button);
        locateButton.setOnClickListener(this);
        zoomInButton = (ImageButton) findViewById(R.id.map_controller_zoom_in_button);
        zoomOutButton = (ImageButton) findViewById(R.id.map_controller_zoom_out_button);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    /**
     * Bottom padding equal to the panel height lifts the buttons above the detail panel;
     * MapActivity calls this when a marker is selected.
     */
    public void raisePanel(){
        contentFrame.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.map_controller_panel_height));
        controlLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Padding moves to the inner layout, leaving the buttons at their normal offset from the
     * bottom edge.
     */
    public void resetPanel(){
        contentFrame.setPadding(0, 0, 0, 0);
        controlLayout.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.map_controller_panel_bottom_padding));
    }

    @Override
    public void onClick(View v) {
        // Each button calls through MapActivity's static instance, which must still be set when
        // the click arrives.
        switch (v.getId()) {
        case R.id.map_controller_locate_button:
            MapActivity.getInstance().moveToMyLocation();
            break;
        case R.id.map_controller_zoom_in_button:
            MapActivity.getInstance().zoomIn();
            break;
        case R.id.map_controller_zoom_out_button:
            MapActivity.getInstance().zoomOut();
            break;
        }
    }
    
    public static MapControllerPanel getInstance(){
        return instance;
    }
}
