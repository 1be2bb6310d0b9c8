/*
 * Shows one sourcing request: its status, an image grid, a label/value list and, after success,
 * review controls. The request arrives as a parcelable in the intent, and the screen closes if it
 * lacks an ID or source type. Every onResume calls reload, which asks the presenter for the
 * detail; results come back through showDetail, showReview and showComment. showDetail resets and
 * sets isStatusSucceed, which showReview reads, so review handling reflects whichever detail was
 * shown last. The label rows live in labelBeanList, a list the adapter shares and that the build
 * methods fill in place.
 */
package com.cj.dropshipping.general.activity.main.sourcing;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.SourcingDetailAdapt;
import com.cj.dropshipping.dataCore.adapter.UploadImageAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.UploadImageInfo;
import com.cj.dropshipping.dataCore.bean.request.AddSourcingCommentRequest;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingDetailContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.SourcingDetailAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.dataCore.pojo.language.LanguageCodePojo;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.ToastHelper;

public class SourcingDetailActivity extends BaseWithErrorViewActivity<SourcingDetailAppPresenter>
    implements SourcingDetailContract.View {

  @BindView(R.id.detailContentRecyclerView)
  RecyclerView detailContentRecyclerView;
  @BindView(R.id.detailImagesRecyclerView)
  RecyclerView detailImagesRecyclerView;
  private SourcingDetailAdapt detailAdapt;
  private TextView enterView;
  private UploadImageAdapter imageAdapter;
  private List<SourcingDetailAdapt.StringLabelBean> labelBeanList;
  @BindView(R.id.appendLabelView)
  TextView appendLabelView;
  @BindView(R.id.statusIconView)
  ImageView statusIconView;
  @BindView(R.id.sourcingStatusView)
  TextView sourcingStatusView;
  @BindView(R.id.failedReasonLayout)
  View failedReasonLayout;
  @BindView(R.id.failedReasonView)
  TextView failedReasonView;
  @BindView(R.id.commentRatingBarView)
  RatingBar commentRatingBarView;
  @BindView(R.id.contentView)
  TextView contentView;
  @BindView(R.id.commentLayout)
  View commentLayout;
  @BindView(R.id.belowStatusLineView)
  View belowStatusLineView;
  @BindView(R.id.productDetailLayout)
  View productDetailLayout;
  @BindView(R.id.productStatusLayout)
  ConstraintLayout productStatusLayout;
  @BindView(R.id.productStatusView)
  TextView productStatusView;

  /**
   * Set to true only when showDetail resolves the status to STATUS_SUCCEED; it is reset to false
   * at the start of every showDetail.
   */
  private boolean isStatusSucceed;
  /**
   * Product id from the latest detail, opened by goProductDetail.
   */
  String pid;
  private String name;
  private String img;
  private SourcingDataBean.ResultBean.ListBean sourcingInfo;

  @Override
  protected int getLayoutId() {
    // Runs as a side effect each time the base class asks for the layout id.
    StatusBarUtils.modifyStatusBarTransparent(getWindow());
    return R.layout.activity_sourcing_detail;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    // Both ID and source type are needed by reload, so without them the screen finishes instead of
    // building its views.
    sourcingInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);

    if (sourcingInfo == null || TextUtils.isEmpty(sourcingInfo.getID()) || TextUtils.isEmpty(
        sourcingInfo.getSourcetype())) {
      //empty
      LogHelper.e("empty!");
      finish();
    } else {
      initViews();
    }
  }

  @Override
  public void reload() {
    mPresenter.getSourcingDetail(sourcingInfo.getID(), sourcingInfo.getSourcetype());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume refreshes the status and review after returning from the review
    // screen.
    reload();
  }

  private void initViews() {
    setNormalTitle(getString(R.string.label_detail));

    // Stays visible until showDetail hides it.
    showProgressView();

    // The adapter holds this same list object; showDetail clears it and the build methods append
    // to it, so replacing the reference would detach it from the adapter.
    labelBeanList = new ArrayList<>();
    detailAdapt = new SourcingDetailAdapt(labelBeanList);
    detailContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    detailContentRecyclerView.setAdapter(detailAdapt);

    // Four images per row.
    detailImagesRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    imageAdapter = new UploadImageAdapter(new ArrayList<>());
    detailImagesRecyclerView.setAdapter(imageAdapter);

    enterView = findViewById(R.id.enterView);
    // Hidden until showReview decides the review entry applies.
    enterView.setVisibility(View.GONE);
    enterView.setText(getString(R.string.label_review));
    enterView.setOnClickListener(view -> {
      // Continues only when the login check returns true. name and img come from the last
      // showDetail and are null before it runs.
      if (sourcingInfo != null && UserDataManager.instance().bUserLoginThenToLoginActivity(this)) {
        //点击进入添加评论页面
        AddSourcingCommentRequest request = new AddSourcingCommentRequest();
        request.setIv(img);
        request.setName(name);
        request.setProductId(sourcingInfo.getCjproductId());
        request.setSourceId(sourcingInfo.getID());
        request.setSourceType(sourcingInfo.getSourcetype());

        SourcingDetailReviewActivity.startActivity(this, request);
      }
    });
  }

  @Override
  public void showReview(SourcingDetailBean.ResultBean.GetCommentBean bean) {
    // The entry is visible only for a succeeded status with the comment flag true; a null bean
    // hides it.
    if (bean != null && isStatusSucceed && bean.isWhetherToComment()) {
      //点击进入添加评论页面,没发表评论
      enterView.setVisibility(View.VISIBLE);
    } else {
      enterView.setVisibility(View.GONE);
    }

    // Under a succeeded status with the flag false, the existing comment is fetched and shown
    // through showComment. In every other case, including a null bean, the comment block is
    // hidden.
    if (isStatusSucceed && bean != null && !bean.isWhetherToComment()) {
      //获取评论信息，根据采购ID
      mPresenter.getSourcingComment(sourcingInfo.getID());
    } else {
      //隐藏评论
      commentLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void showDetail(SourcingDetailBean.ResultBean.AccSourceBean detailBean, String name,
      String img) {
    // detailBean is used without a null check.
    pid = detailBean.getCjproductId();
    this.name = name;
    this.img = img;

    hideProgressView();

    // Both lists are emptied first so repeated loads from onResume replace earlier images and rows
    // instead of adding to them.
    imageAdapter.setNewData(new ArrayList<>());  //初始化
    labelBeanList.clear();

    if (!TextUtils.isEmpty(detailBean.getImageUrl())) {
      // Comma-separated URLs become one tile each. For example, "a.jpg,b.jpg" gives two tiles.
      // Entries are not trimmed.
      String[] imageArray = detailBean.getImageUrl().split(",");
      for (String string : imageArray) {
        UploadImageInfo info = new UploadImageInfo();
        info.setImageUrl(string);
        info.setbShowDeleteIcon(false);
        info.setbAddIcon(false);
        info.setbNetImage(true);

        imageAdapter.getData().add(info);
      }
      imageAdapter.notifyDataSetChanged();
    }

    // Visibility is reset to defaults so that only the branch chosen below turns its parts back
    // on.
    failedReasonLayout.setVisibility(View.GONE);
    productDetailLayout.setVisibility(View.GONE);
    belowStatusLineView.setVisibility(View.VISIBLE);
    commentLayout.setVisibility(View.GONE);

    isStatusSucceed = false;

    //根据状态信息
    String s =
        LocalDataUtils.getSourcingStatus(detailBean.getStatus(), detailBean.getSourcetype(),
            detailBean.getSupplier_id());
    // Stays -1 when the string matches none of the cases; then no branch below runs and the status
    // views keep their previous text and colour.
    int status = -1;
    switch (s) {
      case "STATUS_PROCESSING":
        status = 0;
        break;
      case "STATUS_ON_SOURCING":
        status = 1;
        break;
      case "STATUS_SUCCEED":
        status = 2;
        break;
      case "STATUS_FAILED":
        status = 3;
        break;
      case "STATUS_UN_KNOW":
        status = 4;
        break;
    }

    switch (status) {
      // Cases 0 and 1 fall through to the same "on sourcing" display.
      case 0:
        //0：采购中
      case 1:
        //1.采购中
        sourcingStatusView.setTextColor(
            ContextCompat.getColor(getApplicationContext(), R.color.text_label_blue));
        statusIconView.setImageResource(R.mipmap.ic_sourcing_detail_on_sourcing);
        // The icon image is set but the view is hidden.
        statusIconView.setVisibility(View.GONE);  //隐藏
        sourcingStatusView.setText(
            mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_on_sourcing),
                LanguageCodeConstants.label_on_sourcing));
        appendLabelView.setText(getString(R.string.append_sourcing_on_sourcing));
        break;
      case 2:
        //2.采购成功（是否上架）
        isStatusSucceed = true;
        productStatusLayout.setVisibility(View.VISIBLE);
        // Only a passing sale status shows the product-detail link; an "off" status and any other
        // status both show the removed text.
        if (detailBean.bSaleStatusPass()) {
          productStatusView.setText(R.string.label_sourcing_published);
          productDetailLayout.setVisibility(View.VISIBLE);
        } else if (detailBean.bSaleStatusOff()) {
          productStatusView.setText(R.string.label_sourcing_removed);
          productDetailLayout.setVisibility(View.GONE);
        } else {
          productStatusView.setText(R.string.label_sourcing_removed);
          productDetailLayout.setVisibility(View.GONE);
        }

        sourcingStatusView.setTextColor(
            ContextCompat.getColor(getApplicationContext(), R.color.text_label_orange5));
        statusIconView.setImageResource(R.mipmap.ic_check_box_orange_normal);
        sourcingStatusView.setText(
            mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_sourcing_success),
                LanguageCodeConstants.label_sourcing_success));
        appendLabelView.setText(getString(R.string.append_sourcing_succeed));
        break;
      case 3:
        //3.采购失败（显示失败原因）
        failedReasonLayout.setVisibility(View.VISIBLE);
        sourcingStatusView.setTextColor(
            ContextCompat.getColor(getApplicationContext(), R.color.text_label_orange5));
        statusIconView.setImageResource(R.mipmap.ic_sourcing_detail_failed);
        statusIconView.setVisibility(View.GONE);
        sourcingStatusView.setText(
            mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_sourcing_fail),
                LanguageCodeConstants.label_sourcing_fail));
        setNoneTextLabel(failedReasonView, detailBean.getFailExplain());
        appendLabelView.setText(getString(R.string.append_sourcing_detail_failed));
        break;
      // The unknown case shows a toast and finishes. Execution still continues below, so the label
      // list is built and the adapter notified anyway.
      case 4:
        //未知类型
        appendLabelView.setVisibility(View.GONE);
        ToastHelper.warningWithicon(getString(R.string.toast_unknown_type));
        finish();
        break;
    }

    //设置text显示内容
    switch (detailBean.getSourcetype()) {
      case "0":
        buildOnSourcingLabelList(detailBean);
        break;
      case "1":
        buildFailedLabelList(detailBean);
        break;
      case "2":
        buildSucceedLabelList(detailBean);
        break;
    }

    upDateListData();
  }

  @Override
  public void showComment(SourcingCommentResponse.DataBean dataBean) {
    String score = dataBean.getScore();
    String commentType = dataBean.getCommentType();

    // A non-numeric score hides the block. For example, score "4" sets four stars and the default
    // good-review text. Score "2" with type "3" shows the overpriced text. Type "5" shows the
    // user's own comment.
    if (!CommonUtils.canParseInt(score)) {
      //不是数字无法操作
      commentLayout.setVisibility(View.GONE);
    } else {
      commentLayout.setVisibility(View.VISIBLE);
      int scoreInt = Integer.parseInt(score);
      commentRatingBarView.setRating(scoreInt);

      // Scores above 3 ignore commentType. A score of 3 or less with an unmatched type leaves
      // contentView's earlier text.
      if (scoreInt > 3) {
        contentView.setText(getString(R.string.label_good_review_by_default));
      } else if (TextUtils.equals("1", commentType)) {
        contentView.setText(getString(R.string.label_low_resolution_images));
      } else if (TextUtils.equals("2", commentType)) {
        contentView.setText(getString(R.string.label_product_not_as_described));
      } else if (TextUtils.equals("3", commentType)) {
        contentView.setText(getString(R.string.label_overpriced));
      } else if (TextUtils.equals("4", commentType)) {
        contentView.setText(getString(R.string.label_long_processing_time));
      } else if (TextUtils.equals("5", commentType)) {
        contentView.setText(dataBean.getComment());
      }
    }
  }

  private void upDateListData() {
    detailAdapt.notifyDataSetChanged();
  }

  private void buildFailedLabelList(SourcingDetailBean.ResultBean.AccSourceBean detailBean) {
    final String[] labelsOnSourcingFailedLabelList =
        getResources().getStringArray(R.array.labelsOnSourcingFailedLabelList);

    //翻译关键字部分
    LanguageCodePojo[] langArray = new LanguageCodePojo[] {
        LanguageCodeConstants.label_update_date_coma, LanguageCodeConstants.label_product_name_coma,
        LanguageCodeConstants.label_target_price_colon, LanguageCodeConstants.label_main_contry_colon,
        LanguageCodeConstants.label_sourcing_style_colon, LanguageCodeConstants.label_sourcing_id_colon,
        LanguageCodeConstants.label_sourcing_url_colon, LanguageCodeConstants.label_description_colon
    };

    // Entry i is translated with langArray[i], so both must stay in the same order; entries past
    // langArray's length keep the resource text.
    for (int i = 0; i < labelsOnSourcingFailedLabelList.length; i++) {
      if (i < langArray.length) {
        labelsOnSourcingFailedLabelList[i] = mMLHelper.getMultiStringLabelSafeLy(labelsOnSourcingFailedLabelList[i], langArray[i]);
      }
    }

    // Indexes 0 to 7 are read, so the resource array needs at least eight entries.
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[0], getUpdateTime(detailBean)));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[1], detailBean.getProductName()));

    // A non-empty price gets a dollar prefix, so "12.5" becomes "$12.5"; a null or empty price
    // shows as "".
    String price = detailBean.getPrice();
    if (TextUtils.isEmpty(price)) {
      price = "";
    } else {
      price = "$" + price;
    }

    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[2], price));

    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[3], detailBean.getCountry()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[4],
            LocalDataUtils.getSourcingStyle(detailBean.getSourcetype())));
    labelBeanList.add(new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[5], detailBean.getNumber()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[6], detailBean.getSourceUrl()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingFailedLabelList[7], detailBean.getDescription()));
  }

  private void buildSucceedLabelList(SourcingDetailBean.ResultBean.AccSourceBean detailBean) {
    final String[] labelsOnSourcingSucceedLabelList =
        getResources().getStringArray(R.array.labelsOnSourcingSucceedLabelList);

    //关键字翻译部分
    LanguageCodePojo[] langArray1 = new LanguageCodePojo[] {
        LanguageCodeConstants.label_update_date_coma, LanguageCodeConstants.label_product_name_coma,
        LanguageCodeConstants.label_sourcing_style_colon,
        LanguageCodeConstants.label_sourcing_id_colon, LanguageCodeConstants.label_sourcing_url_colon
    };

    // Only the first five entries get translation keys.
    for (int i = 0; i < labelsOnSourcingSucceedLabelList.length; i++) {
      if (i < langArray1.length) {
        labelsOnSourcingSucceedLabelList[i] = mMLHelper.getMultiStringLabelSafeLy(labelsOnSourcingSucceedLabelList[i], langArray1[i]);
      }
    }

    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingSucceedLabelList[0],
            getUpdateTime(detailBean)));
    labelBeanList.add(new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingSucceedLabelList[1],
        detailBean.getProductName()));

    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingSucceedLabelList[2],
            LocalDataUtils.getSourcingStyle(detailBean.getSourcetype())));
    // This list reads getNUMBER, while the other two lists read getNumber.
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingSucceedLabelList[3],
            detailBean.getNUMBER()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingSucceedLabelList[4],
            detailBean.getSourceUrl()));
  }

  private void buildOnSourcingLabelList(SourcingDetailBean.ResultBean.AccSourceBean detailBean) {
    final String[] labelsOnSourcingStringArray =
        getResources().getStringArray(R.array.labelsOnSourcingLabelList);

    //关键字翻译部分
    LanguageCodePojo[] langArray = new LanguageCodePojo[] {
        LanguageCodeConstants.label_update_date_coma,
        LanguageCodeConstants.label_shop_name_colon,
        LanguageCodeConstants.label_product_name_coma,
        LanguageCodeConstants.label_store_price_colon,
        LanguageCodeConstants.label_sourcing_id_colon,
        LanguageCodeConstants.label_sourcing_url_colon
    };

    // There are six keys but indexes 0 to 6 are read, so the seventh (style) row keeps its
    // untranslated resource text. The array needs at least seven entries.
    for (int i = 0; i < labelsOnSourcingStringArray.length; i++) {
      if (i < langArray.length) {
        labelsOnSourcingStringArray[i] = mMLHelper.getMultiStringLabelSafeLy(labelsOnSourcingStringArray[i], langArray[i]);
      }
    }

    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[0], getUpdateTime(detailBean)));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[1], detailBean.getShopName()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[2], detailBean.getProductName()));
    String price = detailBean.getPrice();
    if (TextUtils.isEmpty(price)) {
      price = "";
    } else {
      price = "$" + price;
    }
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[3], price));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[4], detailBean.getNumber()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[5], detailBean.getSourceUrl()));
    labelBeanList.add(
        new SourcingDetailAdapt.StringLabelBean(labelsOnSourcingStringArray[6],
            LocalDataUtils.getSourcingStyle(detailBean.getSourcetype())));
  }

  /**
   * Prefers the non-empty getAte string. Otherwise it formats createDate through the two DateUtils
   * conversions. It returns "" when neither is available.
   */
  private String getUpdateTime(SourcingDetailBean.ResultBean.AccSourceBean detailBean) {
    String updateTime = "";

    if (!TextUtils.isEmpty(detailBean.getAte())) {
      updateTime = detailBean.getAte();
    } else if (detailBean.getCreateDate() != null) {
      updateTime =
          DateUtils.getDateToStringDetail(
              DateUtils.getCurrentTimeFormUSDataLong(detailBean.getCreateDate().getTime()));
    }

    return updateTime;
  }

  @OnClick(R.id.productDetailLayout)
  public void goProductDetail() {
    // The layout is shown only after showDetail has set pid with a passing sale status.
    ProductDetailActivity.startInstanceActivity(this, pid, null);
  }

  @Override
  protected void setMultiLanguage() {
    super.setMultiLanguage();


    //固定标签的多语言化
    mMLHelper.setStaticMultiLanguageText(
            //标签
            mMLHelper.getMLP(R.id.sourcingStatusLabelView, R.string.label_sourcing_status_,
                    LanguageCodeConstants.label_sourcing_status_),
            mMLHelper.getMLP(R.id.reasonLabelView, R.string.label_reason_,
                    LanguageCodeConstants.label_reason_),
            mMLHelper.getMLP(R.id.productDetailView, R.string.label_view_product_detail,
                    LanguageCodeConstants.label_view_product_detail)
    );


  }
}
