/*
 * Lets the user pick one avatar frame from a list and save it to the user record. HomePresenter
 * loads the frames and calls back showAvatarFrames with JSON, which is parsed and shown in a
 * two-column grid. Tapping a cell moves the single selection, tracked by each item's check flag
 * and by the info field. The drug_administration button sends the selected code through
 * presenter.updateUser, and onUpdateSuccess returns RESULT_OK and closes the screen. The infos
 * list is shared by reference with IndividuationAdapter, so it is only ever changed in place.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.base.ExStaggeredGridLayoutManager;
import com.evrimex.oldsmartmedicinebox.ui.base.SpacingItemDecoration;
import com.evrimex.oldsmartmedicinebox.ui.home.info.IndividuactionInfo;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;
import com.evrimex.oldsmartmedicinebox.ui.home.presenter.HomePresenter;
import com.evrimex.oldsmartmedicinebox.ui.home.presenter.HomeView;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IndividuationActivity extends BaseActivity implements HomeView, OnItemClickListener {

    private View emptyLayout;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The same instance is handed to IndividuationAdapter, so it is changed with clear and addAll
     * rather than replaced. Reassigning it would leave the adapter bound to the old list.
     */
    private List<IndividuactionInfo> infos;
    private HomePresenter presenter;

    /**
     * The currently selected item, the one whose check flag is 1. It stays null until a non-empty
     * list arrives or a cell is tapped, which onClick checks before saving.
     */
    private IndividuactionInfo info;

    /**
     * Swaps the list contents in place and notifies the adapter of the removed and inserted
     * ranges. For example, 3 old items and 5 new ones give a removal of range (0,3) and then an
     * insertion of range (0,5). An empty new list switches to the empty layout and notifies no
     * insertion.
     */
    private void updateList(List<IndividuactionInfo> list) {
        int count = infos.size();
        infos.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.getInnerAdapter().notifyItemRangeRemoved(0, count);

        infos.addAll(list);

        if (infos.size() == 0) {
            showEmptyLayout();
        } else {
            showList();
            mLRecyclerViewAdapter.getInnerAdapter().notifyItemRangeInserted(0, infos.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getTitleText() {
        return "头像个性化";
    }

    @Override
    public void showUserInfo(String rsp) {

    }

    @Override
    public void showBox(String rsp) {

    }

    /**
     * Marks the first element checked and stores it as the selection, so saving works without a
     * tap. Every other element is unchecked. An empty array skips the loop, leaves info as it was,
     * and shows the empty layout.
     */
    @Override
    public void showAvatarFrames(String rsp) {
        // Gson needs the generic element type to build IndividuactionInfo objects, and it gets
        // that type from the token's getType.
        List<IndividuactionInfo> individuactionInfoList = new Gson().fromJson(rsp, new IndividuactionListToken(IndividuationActivity.this).getType());
        for (int i=0;i<individuactionInfoList.size();i++){
            if (i == 0) {
                individuactionInfoList.get(i).setCheck(1);
                info = individuactionInfoList.get(i);
            }else {
                individuactionInfoList.get(i).setCheck(0);
            }
        }
        updateList(individuactionInfoList);
    }

    @Override
    public void onUpdateSuccess(UpdateRsp rsp) {
        Toast.makeText(this,"操作成功！",Toast.LENGTH_SHORT).show();
        // The result is set before finishing so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finishDelayed(500);
    }

    @Override
    public void showResult(ResponseWrapper rsp) {

    }

    /**
     * IndividuationActivity_ViewBinding wires the drug_administration view to this method. Only
     * the selected item's code is sent; the two string arguments before it are passed empty.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.drug_administration:
                if (info == null){
                    Toast.makeText(this,"请选择个性化头像",Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.updateUser(AppConfig.getUserId(),"","",info.getCode());
                break;
        }
    }

    /**
     * Item clicks are routed to onItemClick, and the header view is removed. Load-more is enabled
     * and pull-to-refresh is disabled.
     */
    private void initRecyclerView() {
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(createAdapter());
        mLRecyclerViewAdapter.removeHeaderView();
        mLRecyclerViewAdapter.setOnItemClickListener(this);

        StaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the layout manager does not move items between spans to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView = findViewById(R.id.lrv);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(25,2));
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * This must run after infos is created, because the adapter keeps this exact list. onCreate
     * keeps that order by creating the list before calling initViews.
     */
    private RecyclerView.Adapter createAdapter() {
        return new IndividuationAdapter(this,infos,imageLoader);
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        emptyLayout = findViewById(R.id.emptyLayout);
        initRecyclerView();
    }

    private void showEmptyLayout() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every item whose code equals the tapped item's code gets check 1, and every other item gets
     * 0. The whole list is then rebound so the backgrounds update. If several items share a code,
     * all of them are marked and info ends up as the last one.
     */
    @Override
    public void onItemClick(View view, int i) {
        for (int j =0;j<infos.size();j++){
            if (infos.get(j).getCode() == infos.get(i).getCode()){
                infos.get(j).setCheck(1);
                info = infos.get(j);
            }else {
                infos.get(j).setCheck(0);
            }
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter reads the activity's list directly. It binds one image per item and a background
     * that reflects the check flag.
     */
    public static class IndividuationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private Context context;
        private List<IndividuactionInfo> infos;
        private ImageLoader imageLoader;

        public IndividuationAdapter(Context context, List<IndividuactionInfo> infos, ImageLoader iml) {
            this.context = context;
            this.infos = infos;
            this.imageLoader = iml;
        }

        @Override
        public int getItemCount() {
            return infos == null?0:infos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.image);
            LinearLayout linearLayout = holder.itemView.findViewById(R.id.item_layout);
            // An item without a URL shows the bundled ic_home image. Otherwise the image is loaded
            // with memory and disk caching enabled.
            if (infos.get(position).getUrl() == null){
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_home));
            }else {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true);
                builder.cacheOnDisk(true);
                DisplayImageOptions options = builder.build();
                imageLoader.displayImage(infos.get(position).getUrl(), imageView, options);
            }

            // The highlighted background marks the selected item, and all others get the plain
            // white shadow background.
            if ( infos.get(position).getCheck() == 1){
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_individuation));
            }else {
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_white_shadow));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_individuation,parent,false);
            return new IndividuationViewHolder(this,view);
        }
    }

    @Override
    public void onDestroy() {
        // ImageLoader.getInstance returns a process-wide singleton, so this clears cached bitmaps
        // for every screen, not just this one.
        imageLoader.clearMemoryCache();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individuation);
        // Binding creates IndividuationActivity_ViewBinding, which attaches the
        // drug_administration click handler.
        ButterKnife.bind(this);
        presenter = new HomePresenter(this);
        presenter.loadAvatarFrames();
        infos = new ArrayList<>();

        initViews();
    }
}
