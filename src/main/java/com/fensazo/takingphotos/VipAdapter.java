/*
 * Binds VIP packages into rows showing the name, the trimmed price and the struck-through original
 * price, and keeps one row highlighted. A tap redraws the old and the new row to move the
 * highlight, then reports the package to a single listener held in a static field. Because the
 * field is static, the last setOnNewClick call applies to every VipAdapter instance.
 */
package com.fensazo.takingphotos;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.takingphotos.utils.UtilsNew;

import java.util.List;

/** As NewBuyCharCountAdapter, for the VIP packages, with its own static listener. */
public class VipAdapter extends BaseQuickAdapter<Gds, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int currentlySelectedItem = 0;

    public VipAdapter(int layoutResId, List<Gds> data, RecyclerView recyclerView) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Gds item) {
        //当前选中的条目
        helper.itemView.setBackgroundResource(helper.getAdapterPosition() == currentlySelectedItem ? R.drawable.char_bg_35 : R.drawable.char_bg_15);
        helper.setText(R.id.vipName, item.getName());
        helper.setText(R.id.vipPrice, "¥" + UtilsNew.replace(item.getPrice()));
        //原价
        TextView original = helper.getView(R.id.vipOriginal);
        original.setText("¥" + UtilsNew.replace(item.getOriginal()));
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.itemView.setOnClickListener(view -> {
            // The old row is redrawn before the index changes, so it loses the highlight. The new
            // row is then redrawn with it.
            notifyItemChanged(currentlySelectedItem);
            // The position is read at tap time rather than bind time, so it is still correct if
            // rows moved after binding.
            currentlySelectedItem = helper.getAdapterPosition();
            notifyItemChanged(currentlySelectedItem);
            if (onNewClicks != null) {
                onNewClicks.OnNewClick(item);
            }
        });
    }

    public interface OnNewClick {
        void OnNewClick(Gds bean);//点击条目时回调
    }

    public static OnNewClick onNewClicks;

    public static void setOnNewClick(OnNewClick onNewClicks) {
        VipAdapter.onNewClicks = onNewClicks;
    }
}
