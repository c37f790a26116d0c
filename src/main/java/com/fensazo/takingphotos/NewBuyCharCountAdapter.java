/*
 * List adapter for the character-count packages that keeps one highlighted row and forwards row
 * taps to a single static listener. The selected position starts at 0, and convert paints each
 * bound row from it. The click handler repaints the old and new rows directly, then calls the
 * listener with the tapped Gds.
 */
package com.fensazo.takingphotos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.takingphotos.utils.UtilsNew;

import java.util.List;

public class NewBuyCharCountAdapter extends BaseQuickAdapter<Gds, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; it is 0 at start, so the first package is
     * preselected to match the activity's default gid.
     */
    private int currentlySelectedItem;

    private RecyclerView recyclerView;

    public NewBuyCharCountAdapter(int layoutResId, List<Gds> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        currentlySelectedItem = 0;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Gds item) {
        //当前选中的条目
        if (helper.getAdapterPosition() == currentlySelectedItem) {
            helper.itemView.setBackgroundResource(R.drawable.char_bg_35);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.char_bg_15);
        }

        //套餐名称
        helper.setText(R.id.vipName, item.getName());
        //套餐描述
        helper.setText(R.id.vipContext, item.getRemark());
        helper.setText(R.id.wx_price, "¥" + UtilsNew.replace(item.getPrice()));
        //价格
        //微信价格
        TextView WxPrice = helper.getView(R.id.wx_price);
        //支付宝价格
        TextView ZfbPrice = helper.getView(R.id.zfb_price);
        // The WeChat line shows the xwprice field and the Alipay line the price field, each passed
        // through UtilsNew.replace.
        WxPrice.setText("微    信:¥" + UtilsNew.replace(item.getXwprice()));
        ZfbPrice.setText("支付宝:¥" + UtilsNew.replace(item.getPrice()));


        WxPrice.setVisibility(View.VISIBLE);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helper.getAdapterPosition() != currentlySelectedItem) {
                    int oldPosition = currentlySelectedItem;
                    currentlySelectedItem = helper.getAdapterPosition();
                    // The old row is repainted in place if its holder is still laid out; otherwise
                    // notifyItemChanged makes convert repaint it when it is bound again.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(oldPosition);
                    if (viewHolder != null) {
                        viewHolder.itemView.setBackgroundResource(R.drawable.char_bg_15);
                    } else {
                        notifyItemChanged(oldPosition);
                    }
                    RecyclerView.ViewHolder mViewHolder = recyclerView.findViewHolderForLayoutPosition(currentlySelectedItem);
                    mViewHolder.itemView.setBackgroundResource(R.drawable.char_bg_35);
                }

                // The listener fires on every tap, including a tap on the row that is already
                // selected.
                if (onNewClicks != null) {
                    onNewClicks.OnNewClick(item);
                }

            }
        });
    }


    public interface OnNewClick {
        void OnNewClick(Gds bean);//点击条目时回调
    }

    /**
     * Static, so it is shared by all adapter instances, and the last setOnNewClick call wins.
     */
    public static OnNewClick onNewClicks;

    public static void setOnNewClick(OnNewClick onNewClicks) {
        NewBuyCharCountAdapter.onNewClicks = onNewClicks;
    }

}
