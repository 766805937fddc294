/*
 * Fetches a user's medication history and lists it by date, with each date row expanding into one
 * line per alarm time showing a state label, colour and icon. onCreate binds the views, creates
 * the presenter, the records list and one shared popup, then builds the list and asks the
 * presenter for data. The presenter answers through onRecordsReceived with a JSON string, which
 * Gson turns into DataArrayInfo objects, and refreshRecords swaps these into the same list object
 * that RecordsAdapter reads. Tapping a state area opens showTypePopup, whose three checkboxes act
 * as a single choice and whose confirm button sends the alarm id and chosen state code to
 * presenter.updateTakeState.
 */
package com.evrimex.oldsmartmedicinebox.ui.medication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.medication.info.Alarmtimes;
import com.evrimex.oldsmartmedicinebox.ui.medication.info.DataArrayInfo;
import com.evrimex.oldsmartmedicinebox.ui.medication.presenter.MedicationRecordsPresenter;
import com.evrimex.oldsmartmedicinebox.ui.medication.presenter.MedicationRecordsView;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史用药记录
 */
public class MedicationRecordsActivity extends BaseActivity implements MedicationRecordsView {

    /**
     * Created in onCreate before initViews and loadRecords; both loading and the popup's confirm
     * button go through it.
     */
    MedicationRecordsPresenter presenter;

    @BindView(R.id.emptyLayout)
    View emptyLayout;

    @BindView(R.id.lrv)
    LRecyclerView recyclerView;

    /**
     * One list object shared with RecordsAdapter; refreshRecords changes it in place, so the
     * adapter sees new rows without being rebuilt.
     */
    private List<DataArrayInfo> records;
    private LRecyclerViewAdapter adapter;

    //状态弹窗
    private View popupView;
    PopupWindow popupWindow;
    /**
     * State code the popup sends on confirm: 1, 2 or 4 from a checked box, or the item's previous
     * state if no box has been checked.
     */
    int selectedState;

    /*
     *设置整个activity的透明度
     */
    public static void setActivityAlpha(Activity activity, float alpha) {
        // Alpha applies to the whole window; exactly 1.0f drops FLAG_DIM_BEHIND and any other
        // value adds it, and nothing takes effect until setAttributes at the end.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (params.alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * 显示状态选择
     */
    final void showTypePopup(final String key, View view, final int lastState) {

        // popupView is one shared view inflated in onCreate, so checkbox states and listeners are
        // set again on every call. For a lastState other than 1, 2 or 4 (such as 0 or 3), no box
        // is checked and selectedState keeps lastState until a box is checked.
        selectedState = lastState;

        // The same three CheckBox objects come back on every call, because they live in the shared
        // popupView.
        final CheckBox suspectedDrug = (CheckBox) popupView.findViewById(R.id.suspected_drug);
        final CheckBox didNotUse = (CheckBox) popupView.findViewById(R.id.did_not_use);
        final CheckBox haveMedicine = (CheckBox) popupView.findViewById(R.id.have_medicine);

        // Stored codes map to boxes as 2 suspected, 4 not used, 1 taken. Any listener left from an
        // earlier call still fires during these setChecked calls, but it only writes the code just
        // assigned.
        if (selectedState == 2) {
            suspectedDrug.setChecked(true);
            didNotUse.setChecked(false);
            haveMedicine.setChecked(false);
        } else if (selectedState == 4) {
            didNotUse.setChecked(true);
            suspectedDrug.setChecked(false);
            haveMedicine.setChecked(false);
        } else if (selectedState == 1) {
            haveMedicine.setChecked(true);
            didNotUse.setChecked(false);
            suspectedDrug.setChecked(false);
        } else {
            suspectedDrug.setChecked(false);
            didNotUse.setChecked(false);
            haveMedicine.setChecked(false);
        }

        suspectedDrug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check acts, so tapping the checked box again to clear it leaves
                // selectedState as it was. Clearing the other two boxes fires their listeners with
                // isChecked false, which does nothing more.
                if (isChecked) {
                    selectedState = 2;
                    didNotUse.setChecked(false);
                    haveMedicine.setChecked(false);
                }
            }
        });
        didNotUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedState = 4;
                    suspectedDrug.setChecked(false);
                    haveMedicine.setChecked(false);
                }
            }
        });
        haveMedicine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedState = 1;
                    didNotUse.setChecked(false);
                    suspectedDrug.setChecked(false);
                }
            }
        });

        //关闭
        popupView.findViewById(R.id.bt_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
        //确定
        popupView.findViewById(R.id.affirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state goes out as a decimal string, e.g. "4", together with the
                        // alarm id; this click does not reload the list itself.
                        presenter.updateTakeState(key, "" + selectedState);
                        popupWindow.dismiss();
                    }
                });

        // The window dims before the popup shows; the dismiss listener set below brings alpha back
        // to 1.0f whether the popup closes by close, confirm or otherwise.
        setActivityAlpha(this, 0.4f);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_go_style);// 设置动画
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);//设置背景透明
        popupWindow.setBackgroundDrawable(dw);

        // Measured with UNSPECIFIED specs because the popup is not laid out yet; this gives its
        // natural size for placing it.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();//获取测量后的宽度
        int popupHeight = popupView.getMeasuredHeight();//获取测量后的高度

        // The popup is centred over view with its bottom at view's top. E.g. view at x=100 with
        // width 200 and popup width 300 gives x = 100 + 100 - 150 = 50, and y is view's top minus
        // the popup height.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //在指定的view的正上方显示
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        //添加关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭后恢复原来的透明度
                setWindowAlpha(1.0f);
            }
        });

    }

    /**
     * 刷新历史记录
     *
     * @param records
     */
    private void refreshRecords(List<DataArrayInfo> records) {
        // The old size is read before clear so the removal notice covers the rows that were shown;
        // both the wrapper and the inner RecordsAdapter are notified.
        int oldSize = this.records.size();
        this.records.clear();
        adapter.notifyDataSetChanged();
        adapter.getInnerAdapter().notifyItemRangeRemoved(0, oldSize);

        this.records.addAll(records);
        // An empty result such as [] shows emptyLayout and skips the insert notices; otherwise the
        // list becomes visible before the inserted range is reported.
        if (this.records.size() == 0) {
            showEmptyView();
        } else {
            showRecords();
            adapter.getInnerAdapter().notifyItemRangeInserted(0, this.records.size());
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        // RecordsAdapter is wrapped in LRecyclerViewAdapter, which is why refreshRecords notifies
        // both the wrapper and getInnerAdapter().
        adapter = new LRecyclerViewAdapter(createAdapter());
        adapter.removeHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setFooterViewColor(R.color.login_code, R.color.login_code, R.color.main_bg);
    }

    private RecyclerView.Adapter createAdapter() {
        return new RecordsAdapter(this, records);
    }


    private void showRecords() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }


    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    //设置屏幕背景透明度
    public void setWindowAlpha(float alpha) {
        // Unlike setActivityAlpha, this changes only alpha and leaves FLAG_DIM_BEHIND as it is.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected String getTitleText() {
        return "历史用药";
    }

    private void initViews() {
        initRecyclerView();
    }

    public void loadRecords() {
        // Asks for the records of AppConfig.getUserId(); the reply arrives in onRecordsReceived or
        // onLoadError.
        presenter.getMedicationRecords(AppConfig.getUserId());
    }

    @Override
    public void onLoadError(String msg) {
        // A failed load is shown; it is not sent again.
        showError(msg);
    }

    /**
     * Data Array
     */

    static class DataArrayTypeToken extends TypeToken<List<DataArrayInfo>> {
    }

    @Override
    public void onRecordsReceived(String records) {
        Gson gson = new Gson();
        // The TypeToken subclass carries the full List<DataArrayInfo> type, so Gson builds
        // DataArrayInfo elements rather than untyped maps.
        List<DataArrayInfo> recordsList = gson.fromJson(records, new DataArrayTypeToken().getType());
        refreshRecords(recordsList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_records);
        // Binding follows setContentView so ButterKnife can find emptyLayout and lrv in the
        // inflated layout.
        ButterKnife.bind(this);
        presenter = new MedicationRecordsPresenter(this);
        // records must exist before initViews, since createAdapter hands this same list object to
        // RecordsAdapter.
        records = new ArrayList<>();

        //popView
        popupView = LayoutInflater.from(this).inflate(R.layout.dialog_time_type, null);
        //创建popWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initViews runs before loadRecords because the reply reaches refreshRecords, which uses
        // adapter.
        initViews();
        loadRecords();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Inner (non-static) adapter: one row per DataArrayInfo, whose alarm-time click handlers call
     * the activity's showTypePopup.
     */
    public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        /**
         * The same list object as the activity's records field.
         */
        private List<DataArrayInfo> records;

        public RecordsAdapter(Context context, List<DataArrayInfo> records) {
            this.context = context;
            this.records = records;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_medication_records, parent, false);
            return new ItemViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Views are looked up on every bind. The inner layout is rebuilt from scratch, so a
            // recycled row never keeps the previous date's alarm times.
            TextView title = (TextView) viewHolder.itemView.findViewById(R.id.records_name);
            LinearLayout dataArrayLinear = (LinearLayout) viewHolder.itemView.findViewById(R.id.item_layout);
            title.setText(records.get(i).getAlarmDate());
            fillTimeItems(dataArrayLinear, records.get(i).getDataArray());
        }

        private void fillTimeItems(LinearLayout dataArrayLinear, List<Alarmtimes> alarmTimes) {
            dataArrayLinear.removeAllViews();
            for (int i = 0; i < alarmTimes.size(); i++) {
                final Alarmtimes alarmTime = alarmTimes.get(i);
                View view = View.inflate(context, R.layout.item_dataarray, null);
                TextView times = (TextView) view.findViewById(R.id.substance);
                TextView time = (TextView) view.findViewById(R.id.time);
                TextView timeType = (TextView) view.findViewById(R.id.time_type);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_type);
                final LinearLayout typeLayout = (LinearLayout) view.findViewById(R.id.type_layout);
                typeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click passes this alarm time's own id and take state, captured as
                        // final when the row was filled.
                        showTypePopup(alarmTime.getId(), typeLayout, alarmTime.getTakeState());
                    }
                });

                // Doses are numbered in reverse: with 3 alarm times, the first reads "第3次用药" and
                // the last "第1次用药".
                int count = (alarmTimes.size() - i);
                times.setText("第" + count + "次用药");
                time.setText(alarmTime.getAlarmTime());
                int color;

                // takeState 0 splits on alarmState: 1 shows 待用药 in grey, and any other value shows
                // 未用药 in red. States 1, 2 and 3 get green, yellow and brown. Any other code,
                // including 4 from the popup, falls to the red 未用药 look.
                if (alarmTime.getTakeState() == 0) {
                    if (alarmTime.getAlarmState() != 1) {
                        timeType.setText("未用药");
                        color = context.getResources().getColor(R.color.red);
                        iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_no_medication));
                    } else {
                        timeType.setText("待用药");
                        color = context.getResources().getColor(R.color.input_line_color);
                        iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_home_dai));
                    }
                } else if (alarmTime.getTakeState() == 1) {
                    timeType.setText("已用药");
                    color = context.getResources().getColor(R.color.green);
                    iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_item_medication));
                } else if (alarmTime.getTakeState() == 2) {
                    timeType.setText("疑似用药");
                    color = context.getResources().getColor(R.color.yellow);
                    iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_suspected_medication));
                } else if (alarmTime.getTakeState() == 3) {
                    timeType.setText("已延迟");
                    color = context.getResources().getColor(R.color.brown);
                    iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_delayed_medication));
                } else {
                    timeType.setText("未用药");
                    color = context.getResources().getColor(R.color.red);
                    iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_no_medication));
                }

                timeType.setTextColor(color);
                times.setTextColor(context.getResources().getColor(R.color.custom_toolbar_title_color));
                time.setTextColor(context.getResources().getColor(R.color.custom_toolbar_title_color));
                dataArrayLinear.addView(view);
            }

        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return records == null ? 0 : records.size();
        }

        /**
         * Holds only itemView; onBindViewHolder finds the child views itself.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {

            public ItemViewHolder(View itemView) {
                super(itemView);

            }
        }

    }
}
