/*
 * Fragment that shows database records of the constructor's type in a three-column grid with even
 * 6dp spacing. Each cell opens the detail screen, with the record's detail value passed as the url
 * extra. init sets the layout, adapter, data and clicks, then adds the spacing decoration. The
 * decoration reads the same layout manager to find the column count. The refresh and event hooks
 * pass through to the base class, and lazy loading is empty.
 */
package com.zalreren.caipugonglue.ui.Fragment.view;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.adapter.RecipesAdapter;
import com.zalreren.caipugonglue.base.BaseFragment;
import com.zalreren.caipugonglue.base.BaseMessage;
import com.zalreren.caipugonglue.customview.DbDao;
import com.zalreren.caipugonglue.entity.Moer;
import com.zalreren.caipugonglue.ui.activity.view.DetialActivity;
import com.zalreren.caipugonglue.utils.DensityUtils;

public class SMCFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecipesAdapter recipesAdapter;

    int type;

    public SMCFragment(int type) {
        this.type = type;
    }

    @Override
    protected void init() {
        DbDao dbDao = new DbDao(getContext());
        // Final so the decoration below can read its span count.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recipesAdapter = new RecipesAdapter(getContext(), R.layout.item_smc);
        recyclerView.setAdapter(recipesAdapter);
        recipesAdapter.setNewInstance(dbDao.queryData(type));
        recipesAdapter.addChildClickViewIds(R.id.item);
        //item点击
        recipesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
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
        // Added after the adapter is set, and applied to each item as it is laid out.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                //自己所占的列数
                int spanSize = params.getSpanSize();
                //自己处 在第几列
                int spanIndex = params.getSpanIndex();

                // Every item gets 6dp above it, so rows sit 6dp apart and the first row is 6dp
                // below the top.
                outRect.top= DensityUtils.dp2px(getContext(),6);

                // An item that spans all three columns keeps only the top gap and gets no side
                // insets.
                if (spanSize == gridLayoutManager.getSpanCount())//满行中的一行情况
                    return;

                // Outer columns get 6dp on the outer side and 3dp on the inner side, and the
                // middle column gets 3dp on each side. Neighbours therefore meet with a 6dp gap,
                // matching the edges: columns 0 and 1 give 3 + 3 = 6dp. Any other index leaves
                // both side insets at zero.
                switch (spanIndex) {
                    case 0:
                        outRect.left = DensityUtils.dp2px(getContext(), 6);
                        outRect.right = DensityUtils.dp2px(getContext(), 3);
                        break;
                    case 1:
                        outRect.left = DensityUtils.dp2px(getContext(), 3);
                        outRect.right = DensityUtils.dp2px(getContext(), 3);
                        break;
                    case 2:
                        outRect.left = DensityUtils.dp2px(getContext(), 3);
                        outRect.right = DensityUtils.dp2px(getContext(), 6);
                        break;
                    default:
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
