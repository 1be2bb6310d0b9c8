/*
 * Counts down on the given TextView, keeping it disabled and showing the whole seconds left on
 * each tick, then shows the finish text and enables it again.
 */
package com.cj.dropshipping.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer
{
	private String finishTip = "";

	private TextView submitView;

	public TimeCount(long millisInFuture, long countDownInterval, TextView submitView, String finishTip)
	{
		super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		this.submitView = submitView;
		this.finishTip = finishTip;
	}

	@Override
	public void onFinish()
	{// 计时完毕时触发
		submitView.setText(finishTip);
		submitView.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished)
	{// 计时过程显示
		submitView.setEnabled(false);
		// Integer division drops the fraction, so 59500 ms left shows "59S".
		submitView.setText(millisUntilFinished / 1000 + "S");
	}
}
