/*
 * Shows the VIP membership packages and the member's expiry date, and opens the character-count
 * purchase screen for members. The package list is three packages built in code that replace the
 * contents of the shared NewContants.mVIPGoodsData list, which VipAdapter then displays. Tapping a
 * package sets gid and starts payment through GetData.ToPay once UtilsNew.isRecharge passes, while
 * the two buy buttons only show a toast. onResume rereads the VIP time from DataSaveUtils and
 * shows it either as a permanent label or as a reformatted date.
 */
package com.fensazo.takingphotos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.takingphotos.utils.UtilsNew;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 开通VIP界面
 */
public class OpenVipActivity extends AppCompatActivity {

    private RecyclerView mVipPriceRV;
    private TextView buyCharBtn, wx_nowBuyBtn, zfb_nowBuyBtn, mVipTime;
    private ImageView backImage;

    /**
     * Gid of the last tapped package; it is 0 until a tap.
     */
    private int gid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_open_vip);
        initView();
    }

    private void initView() {
        wx_nowBuyBtn = findViewById(R.id.wx_nowBuyBtn);
        mVipTime = findViewById(R.id.vipTime);
        zfb_nowBuyBtn = findViewById(R.id.zfb_nowBuyBtn);
        backImage = findViewById(R.id.backIcon);
        buyCharBtn = findViewById(R.id.buyCharBtn);
        mVipPriceRV = findViewById(R.id.vipPriceRV);

        // mVIP is the same list object as NewContants.mVIPGoodsData, so the clear and adds below
        // change what other code sees in that field.
        List<Gds> mVIP = NewContants.mVIPGoodsData;

        wx_nowBuyBtn.setVisibility(View.VISIBLE);
        // Fixed packages with gids 145, 146 and 147; each has payway "[1][2]" and a WeChat price
        // equal to its sale price.
        Gds gds1 = new Gds();
        gds1.setValue("1");
        gds1.setName("试用7天");
        gds1.setPrice("0.01");
        gds1.setOriginal("29.99");
        gds1.setGid(145);
        gds1.setPayway("[1][2]");
        gds1.setXwprice("0.01");

        Gds gds2 = new Gds();
        gds2.setValue("2");
        gds2.setName("连续包月");
        gds2.setPrice("58");
        gds2.setOriginal("99.99");
        gds2.setGid(146);
        gds2.setPayway("[1][2]");
        gds2.setXwprice("58");

        Gds gds3 = new Gds();
        gds3.setValue("3");
        gds3.setName("连续包季");
        gds3.setPrice("98");
        gds3.setOriginal("158");
        gds3.setGid(147);
        gds3.setPayway("[1][2]");
        gds3.setXwprice("98");


        // Clearing first keeps the list at exactly three entries, however often the screen is
        // created.
        mVIP.clear();
        mVIP.add(gds1);
        mVIP.add(gds2);
        mVIP.add(gds3);


        //点击购买文字字数
        buyCharBtn.setOnClickListener(v -> {
            // When isIsout is true the purchase screen is blocked with a toast;
            // NewBuyCharCountActivity opens only when it is false.
            if (NewContants.mVip.isIsout()) {
                Toast.makeText(this, "开通会员后可购买", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(OpenVipActivity.this, NewBuyCharCountActivity.class));
            }
        });

        //微信支付点击监听
        wx_nowBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both buy buttons show the same not-available toast and send no request;
                    // payment starts only from a package tap.
                    Toast.makeText(OpenVipActivity.this, "功能待开通", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(OpenVipActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                }
            }
        });

        //支付宝支付
        zfb_nowBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(OpenVipActivity.this, "功能待开通", Toast.LENGTH_LONG).show();

            }
        });


        //返回按钮
        backImage.setOnClickListener(v -> finish());

        //初始化recyclerView
        mVipPriceRV.setLayoutManager(new LinearLayoutManager(this));
        VipAdapter mVipAdapter = new VipAdapter(R.layout.vip_item, NewContants.mVIPGoodsData, mVipPriceRV);
        mVipPriceRV.setAdapter(mVipAdapter);
        mVipAdapter.setEmptyView(LayoutInflater.from(OpenVipActivity.this).inflate(R.layout.vip_empty_layout, null));

        //点击监听
        VipAdapter.setOnNewClick(new VipAdapter.OnNewClick() {
            @Override
            public void OnNewClick(Gds bean) {
                try {
                    gid = bean.getGid();
                    // A package tap pays straight away: gid is taken from the tapped Gds and
                    // passed to ToPay once isRecharge returns true.
                    if (UtilsNew.isRecharge("S0960001", OpenVipActivity.this)) {
                        Log.e("请求", "当前GID为" + gid);
                        GetData.getInstance(OpenVipActivity.this).ToPay(gid, OpenVipActivity.this);
                    }
                } catch (Exception e) {
                    Toast.makeText(OpenVipActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null time means the member data is missing, so only a toast is shown and the label is
        // left as it was.
        if (DataSaveUtils.getInstance().getUpdate().getVip().getTime() != null) {
            switch (DataSaveUtils.getInstance().getUpdate().getVip().getTime()) {
                case "永久":
                    mVipTime.setText("永久VIP");
                    break;
                case "":
                    mVipTime.setText("未开通VIP");
                    break;
                default:
                    //yyyy 年 MM 月 dd 日
                    String one = TimeUtils.date2String(TimeUtils.string2Date(DataSaveUtils.getInstance().getUpdate().getVip().getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault()));

                    // The date arrives as yyyy-MM-dd and is rewritten as "yyyy 年 MM 月 dd 日". In
                    // that 16-character result, positions 0-3 hold the year, 7-8 the month and
                    // 12-13 the day, so the three spans colour only the digits and leave the
                    // spaces and unit characters plain.
                    SpannableStringBuilder style = new SpannableStringBuilder(one);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vip_text_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vip_text_color)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vip_text_color)), 12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mVipTime.setText(style);
                    break;
            }
        } else {
            Toast.makeText(this, "会员信息获取失败，请重启APP再试", Toast.LENGTH_SHORT).show();
        }
    }
}
