/*
 * Shows the character-count packages from NewContants.mCharsData in a list and starts a WeChat or
 * Alipay payment for the selected package. The gid field is the shared state: it starts as the
 * first package's gid, is replaced whenever a row is tapped through the adapter's static callback,
 * and is read by both pay buttons. Each payment path must first pass UtilsNew.isRecharge, and any
 * exception ends in a failure toast. The remaining count is reread from NewContants.mVip on every
 * resume.
 */
package com.fensazo.takingphotos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.takingphotos.utils.UtilsNew;

import java.util.ArrayList;
import java.util.List;

public class NewBuyCharCountActivity extends AppCompatActivity {

    private RecyclerView mVipPriceRV;
    private ImageView backImage;
    private TextView wechat_payment, pay_by_alipay, remainCount;
    private List<Gds> gdsList = new ArrayList<>();
    /**
     * Gid sent with every payment request; it stays 0 when the package list is null or empty,
     * since only a non-empty list sets it.
     */
    private int gid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_char_count_new);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
        GetData.getInstance(NewBuyCharCountActivity.this).UpdateMsg();//刷新更新数据
        initView();
    }

    private void initView() {
        mVipPriceRV = findViewById(R.id.vipPriceRV);
        backImage = findViewById(R.id.backIcon);
        remainCount = findViewById(R.id.remainCount);
        wechat_payment = findViewById(R.id.wechat_payment);
        pay_by_alipay = findViewById(R.id.pay_by_alipay);
        // gdsList is cleared here, but the adapter is given mNewData, the shared list itself.
        gdsList.clear();

        List<Gds> mNewData = NewContants.mCharsData;

        // With a null or empty list nothing is preselected and the WeChat button keeps its layout
        // visibility. Otherwise WeChat is offered only when UtilsNew.wxID accepts the update bean
        // and the first package's payway contains "1"; for example "[1][2]" passes.
        if (mNewData != null && mNewData.size() > 0) {

            //默认第一个选中
            gid = mNewData.get(0).getGid();
            //判断微信是否可以支付隐藏
            if (UtilsNew.wxID(NewContants.mUpdateBean) && mNewData.get(0).getPayway().indexOf("1") != -1) {
                wechat_payment.setVisibility(View.VISIBLE);
            } else {
                wechat_payment.setVisibility(View.GONE);
            }

        }

        //微信支付
        wechat_payment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The WeChat client check comes first; without the client only a toast is
                    // shown and no request is made.
                    if (!UtilsNew.isWXAppInstalledAndSupported(NewBuyCharCountActivity.this)) {
                        Toast.makeText(NewBuyCharCountActivity.this, "请先安装微信客户端", Toast.LENGTH_LONG).show();
                    } else {
                        if (UtilsNew.isRecharge("S0960001", NewBuyCharCountActivity.this)) {
                            Log.e("请求", "微信支付当前GID为" + gid);
                            // WXZF starts the WeChat payment for the current gid, which is either
                            // the first package or the last tapped one.
                            GetData.getInstance(NewBuyCharCountActivity.this).WXZF(gid, NewBuyCharCountActivity.this);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(NewBuyCharCountActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                }

            }
        });

        //支付宝支付
        pay_by_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (UtilsNew.isRecharge("S0960001", NewBuyCharCountActivity.this)) {
                        Log.e("请求", "支付宝支付当前GID为" + gid);
                        // Alipay uses the same recharge gate as WeChat but has no client check,
                        // and sends the gid to ToPay.
                        GetData.getInstance(NewBuyCharCountActivity.this).ToPay(gid, NewBuyCharCountActivity.this);
                    }
                } catch (Exception e) {
                    Toast.makeText(NewBuyCharCountActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                }

            }
        });


        //返回按钮
        backImage.setOnClickListener(v -> finish());

        //初始化recyclerView
        mVipPriceRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the shared mNewData list, so the empty view below appears when
        // NewContants.mCharsData is empty.
        NewBuyCharCountAdapter mVipAdapter = new NewBuyCharCountAdapter(R.layout.vip_buy_char_count_item, mNewData, mVipPriceRV);
        mVipPriceRV.setAdapter(mVipAdapter);
        mVipAdapter.setEmptyView(LayoutInflater.from(NewBuyCharCountActivity.this).inflate(R.layout.vip_empty_layout, null));

        //点击监听
        NewBuyCharCountAdapter.setOnNewClick(new NewBuyCharCountAdapter.OnNewClick() {
            // Registered through a static setter on the adapter class rather than on this adapter
            // instance.
            @Override
            public void OnNewClick(Gds bean) {
                try {
                    gid = bean.getGid();
                    // Unlike initView, only the payway is checked here; UtilsNew.wxID is not
                    // consulted.
                    if (bean.getPayway().indexOf("1") != -1) {
                        wechat_payment.setVisibility(View.VISIBLE);
                    } else {
                        wechat_payment.setVisibility(View.GONE);
                    }


                    if (UtilsNew.isRecharge("S0960001", NewBuyCharCountActivity.this)) {
                        Log.e("请求", "当前GID为" + gid);
                        // Tapping a row does more than select it: it also starts an Alipay payment
                        // at once through ToPay.
                        GetData.getInstance(NewBuyCharCountActivity.this).ToPay(gid, NewBuyCharCountActivity.this);
                    }
                } catch (Exception e) {
                    Toast.makeText(NewBuyCharCountActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume rather than once in onCreate, so a change to NewContants.mVip
        // made while another screen was on top is shown.
        remainCount.setText("剩余字符数:" + NewContants.mVip.getCount());
    }
}
