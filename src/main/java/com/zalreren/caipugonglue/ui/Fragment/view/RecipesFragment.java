/*
 * Fragment that shows database records of the constructor's type in a four-column grid. Each cell
 * opens the detail screen, with that record's detail value passed as the url extra. init sets up
 * the layout, adapter, data and click handling in one pass. The refresh and event hooks pass
 * through to the base class, and lazy loading is empty.
 */
package com.zalreren.caipugonglue.ui.Fragment.view;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.adapter.RecipesAdapter;
import com.zalreren.caipugonglue.base.BaseFragment;
import com.zalreren.caipugonglue.base.BaseMessage;
import com.zalreren.caipugonglue.customview.DbDao;
import com.zalreren.caipugonglue.entity.Moer;
import com.zalreren.caipugonglue.ui.activity.view.DetialActivity;

public class RecipesFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecipesAdapter recipesAdapter;

    int type;

    int spanCount;

    public RecipesFragment(int type) {
        this.type = type;
    }

    @Override
    protected void init() {
        DbDao dbDao = new DbDao(getContext());
        // Four columns with vertical orientation fill each row left to right, so with one column
        // per item the fifth item starts the second row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recipesAdapter = new RecipesAdapter(getContext(), R.layout.item_recipes);
        recyclerView.setAdapter(recipesAdapter);
        // The type given to the constructor selects which records DbDao returns for this grid.
        recipesAdapter.setNewInstance(dbDao.queryData(type));
        recipesAdapter.addChildClickViewIds(R.id.item);
        //item点击
        recipesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position comes from the adapter, so the cast assumes every row holds a Moer.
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
