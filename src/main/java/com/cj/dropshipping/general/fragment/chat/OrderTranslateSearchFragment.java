/*
 * Takes order numbers typed by the user, asks the presenter to search them, and lists the results.
 * The search button passes the trimmed input to mPresenter.searchOrderTranslate. The answer comes
 * back through showOrderTranslateResultView, which saves the list and switches between the empty
 * layout and the list. initEventAndData reapplies the saved list when the views are rebuilt.
 * Tapping a result opens a detail fragment in the parent wrapper's container, which works only
 * after setParentFragment has been called.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderTranslateResultListAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;
import com.cj.dropshipping.general.mvp.contract.chat.OrderTranslateSearchContract;
import com.cj.dropshipping.general.mvp.presenter.chat.OrderTranslateSearchAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.fragment.BaseFragment;

public class OrderTranslateSearchFragment extends BaseFragment<OrderTranslateSearchAppPresenter> implements OrderTranslateSearchContract.View{


    @BindView(R.id.orderNumberInputView)
    EditText orderNumberInputView;

    @BindView(R.id.emptyResultLayout)
    LinearLayout emptyResultLayout;

    @BindView(R.id.orderTranslateRecyclerView)
    RecyclerView orderTranslateRecyclerView;

    /**
     * Last list from the presenter, kept across view rebuilds; may be null or empty.
     */
    List<OrderTranslateResultBean.ResultBean> result;

    /**
     * Wrapper whose child fragment manager hosts detail screens; while null, item taps do nothing.
     */
    OrderTranslateWrapperFragment parentFragment;

    public void setParentFragment(OrderTranslateWrapperFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    private OrderTranslateResultListAdapter orderTranslateResultListAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        // Keeps parents from intercepting touches while a finger is on the input, so the
        // multi-line field handles its own scrolling; the hold is released on ACTION_UP.
        orderNumberInputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips pointer-index bits so multi-touch events still compare as
                // plain actions.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText process the touch normally.
                return false;
            }
        });

        // Nested scrolling is turned off and the size is declared fixed, so the list neither
        // passes scrolls to its parent nor resizes when items change.
        orderTranslateRecyclerView.setNestedScrollingEnabled(false);
        orderTranslateRecyclerView.setHasFixedSize(true);
        orderTranslateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Recreated each time views are set up, starting empty.
        orderTranslateResultListAdapter = new OrderTranslateResultListAdapter(new ArrayList<OrderTranslateResultBean.ResultBean>());
        orderTranslateResultListAdapter.bindToRecyclerView(orderTranslateRecyclerView);

        orderTranslateResultListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (parentFragment != null) {
                    OrderTranslateDetailFragment orderTranslateDetailFragment = new OrderTranslateDetailFragment();
                    // The bean is fetched at tap time and set before the add, so the detail's
                    // initEventAndData finds it.
                    orderTranslateDetailFragment.setResultBean(orderTranslateResultListAdapter.getItem(position));
                    // The detail is added on top rather than replacing, and placed on the back
                    // stack, so its close button pops back to this list.
                    parentFragment.getChildFragmentManager().beginTransaction().add(R.id.fl_container, orderTranslateDetailFragment).addToBackStack(null).commit();
                }
            }
        });

        // Restores results saved before a view rebuild; a null list leaves the adapter empty.
        if (result != null) {
            orderTranslateResultListAdapter.setNewData(result);
        }
        // Debug builds prefill a fixed multi-line sample with one number per line.
        if (APPController.getInstance().isDebugVersion()) {
            orderNumberInputView.setText("200102400203851973\n" +
                    "191230112304363094\n" +
                    "191230112304363094\n" +
                    "191227119522397787\n" +
                    "19122910764513172\n" +
                    "19123010763875981\n" +
                    "19122810764730052\n" +
                    "19122810764514429");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_translate_search;
    }

    @OnClick(R.id.searchOrderView)
    public void searchOrder() {
        // Trimming removes only outer whitespace; inner line breaks between numbers remain, and an
        // empty string is still sent.
        String inputOrderNumber = orderNumberInputView.getText().toString().trim();

        mPresenter.searchOrderTranslate(inputOrderNumber);
    }

    @OnClick(R.id.clearInputView)
    public void clearInput() {
        orderNumberInputView.setText("");
    }

    @Override
    public void showOrderTranslateResultView(List<OrderTranslateResultBean.ResultBean> result) {
        // Stored even when null or empty, so a rebuild restores the same state.
        this.result = result;
        // Null and empty are treated alike. The adapter keeps its previous data here but is
        // hidden.
        if (result == null || result.size() == 0) {
            emptyResultLayout.setVisibility(View.VISIBLE);
            orderTranslateRecyclerView.setVisibility(View.GONE);
        } else {
            emptyResultLayout.setVisibility(View.GONE);
            orderTranslateRecyclerView.setVisibility(View.VISIBLE);
            orderTranslateResultListAdapter.setNewData(result);
        }
    }
}
