/*
 * Fragment that shows a vertical list of records loaded from the local database for the type
 * passed to the constructor. init builds the list once. Tapping a row's item view opens the detail
 * screen, with the record's detail value passed as the url extra. The refresh and event hooks only
 * pass through to the base class, and lazy loading does nothing.
 */
package com.zalreren.caipugonglue.ui.Fragment.view;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.adapter.NoviceAdapter;
import com.zalreren.caipugonglue.base.BaseFragment;
import com.zalreren.caipugonglue.base.BaseMessage;
import com.zalreren.caipugonglue.customview.DbDao;
import com.zalreren.caipugonglue.entity.Moer;
import com.zalreren.caipugonglue.ui.activity.view.DetialActivity;

public class NoviceFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    NoviceAdapter noviceAdapter;
    /**
     * Passed unchanged to DbDao.queryData to choose which records this page lists.
     */
    int type;

    public NoviceFragment(int type) {
        this.type = type;
    }

    @Override
    protected void init() {
        DbDao dbDao = new DbDao(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        noviceAdapter = new NoviceAdapter(getContext(), R.layout.item_novice);
        recyclerView.setAdapter(noviceAdapter);
        // The query result becomes the adapter's data in one call, so the list shows exactly what
        // the database returned.
        noviceAdapter.setNewInstance(dbDao.queryData(type));
        // Only clicks on views registered here reach the child-click listener below.
        noviceAdapter.addChildClickViewIds(R.id.item);
        //item点击
        noviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Moer item = (Moer) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item: {
                    Intent intent = new Intent(getContext(),DetialActivity.class);
                    intent.putExtra("url",item.getDetail());
                    startActivity(intent);
                    break;
                }
            }
        });
    }


    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }


    @Override
    public void onEventBase(BaseMessage<String> message) {
        super.onEventBase(message);
     }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_layout;
    }
}
