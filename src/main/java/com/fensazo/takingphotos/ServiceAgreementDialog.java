/*
 * Shows a one-time, non-cancelable consent dialog for the user agreement and privacy policy, and
 * stores the answer in SpUtils under "service_agreement". A static dialog field stops a second
 * dialog from opening while the first is showing. Agreeing stores true, hides view_bg and calls
 * next; disagreeing stores false, leaves view_bg visible and calls cansel. When true is already
 * stored, no dialog is built: cansel is called and view_bg is hidden.
 */
package com.fensazo.takingphotos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.takingphotos.ppua.BrowserActivity;

public class ServiceAgreementDialog {

    /**
     * Shared across calls; either button resets it to null so a later call can build a new dialog.
     */
    private static AlertDialog dialog;

    public static void showServiceAgreementDialog(Context context, View view_bg, CallBack listener) {
        // A call made while a dialog is already showing does nothing at all, not even a callback.
        if (dialog == null || !dialog.isShowing()) {
            if (!SpUtils.getInstance().getBoolean("service_agreement", false)) {
                // view_bg is shown behind the dialog while it waits for an answer.
                view_bg.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                View view = LayoutInflater.from(context).inflate(R.layout.service_agreement, null);
                TextView content = view.findViewById(R.id.sa_content);
                TextView disagree = view.findViewById(R.id.sa_disagree);
                disagree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("尊敬的用户，欢迎您使用本软件!!!\n为了保护您的个人信息和隐私，\n请认真阅读\n《用户协议》和《隐私政策》\n只有当您同意并接受所有条款后\n才可以使用本软件。");
                ClickableSpan one = new ClickableSpan() {
                    @Override
                    public void onClick(View arg1) {
                        Intent intent = new Intent(context, BrowserActivity.class);
                        intent.putExtra("URL", "https://docs.example/app/privacy_policy.html");
                        intent.putExtra("name", "隐私政策");
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };

                ClickableSpan two = new ClickableSpan() {
                    @Override
                    public void onClick(View arg1) {
                        Intent intent = new Intent(context, BrowserActivity.class);
                        intent.putExtra("URL", "https://docs.example/app/user_agreeme.html");
                        intent.putExtra("name", "用户协议");
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };

                // Spans index into the text above. The first three lines and their line breaks
                // fill indices 0 to 38, so "《用户协议》" covers 39 to 44 and "《隐私政策》" covers 46 to 51,
                // with exclusive ends 45 and 52. Span one on 46-52 opens the privacy page and span
                // two on 39-45 opens the user agreement page; editing the text shifts these
                // ranges.
                style.setSpan(one, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(two, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(style);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#7588e9")), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置前景
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#7588e9")), 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置前景
                style.setSpan(new RelativeSizeSpan(1.2f), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new RelativeSizeSpan(1.2f), 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod makes the clickable spans respond to taps, and the
                // transparent highlight hides the press colour; the text is set again after the
                // colour and size spans are added.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setHighlightColor(Color.TRANSPARENT);
                content.setText(style);
                builder.setView(view);
                // Not cancelable, so back presses and outside taps cannot close it; only the two
                // buttons dismiss it.
                builder.setCancelable(false);
                dialog = builder.show();
                disagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing false means the dialog appears again on the next call.
                        SpUtils.getInstance().putBoolean("service_agreement", false);
                        dialog.dismiss();
                        view_bg.setVisibility(View.VISIBLE);
                        dialog = null;
                        listener.cansel();
                    }
                });
                view.findViewById(R.id.sa_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtils.getInstance().putBoolean("service_agreement", true);
                        dialog.dismiss();
                        dialog = null;
                        view_bg.setVisibility(View.GONE);
                        listener.next();
                    }
                });
            } else {
                listener.cansel();
                view_bg.setVisibility(View.GONE);
            }
        }
    }


    public interface CallBack {
        void cansel();

        void next();
    }
}
