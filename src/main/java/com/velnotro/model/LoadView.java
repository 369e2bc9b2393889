/*
 * A loading indicator: a small spinner with a text label to its right, both held in an inner
 * RelativeLayout. setProgressStyle swaps in a new spinner while the label keeps its position.
 */
package com.velnotro.model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadView extends LinearLayout {
	
	public final static int STYLE_BLACK = 1;
	public final static int STYLE_WHITE = 2;
	
	private RelativeLayout contentLayout;
	private ProgressBar pgBar;
	private RelativeLayout.LayoutParams centerParams;
	private RelativeLayout.LayoutParams pgParams;
	private TextView textView;
	/**
	 * Kept so that setProgressStyle can build a new ProgressBar after construction.
	 */
	private Context context;

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		contentLayout = new RelativeLayout(context);
		addView(contentLayout);
		pgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pgParams.addRule(RelativeLayout.CENTER_VERTICAL);
		pgBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmallInverse);
		pgBar.setId(202);
		// Index 0 keeps the spinner ahead of the label in child order.
		contentLayout.addView(pgBar, 0, pgParams );
		centerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		centerParams.addRule(RelativeLayout.CENTER_VERTICAL);
		centerParams.addRule(RelativeLayout.RIGHT_OF, pgBar.getId());
		textView = new TextView(context);
		textView.setId(201);
		// The default label is black at 14 sp until setText or setTextColor changes it.
		textView.setText("讀取中...");
		textView.setTextSize(14);
		textView.setTextColor(Color.BLACK);
		contentLayout.addView(textView, 1, centerParams);
	}

	public void setProgressStyle(int style){
		// Any style other than STYLE_BLACK or STYLE_WHITE re-adds the same spinner unchanged.
		contentLayout.removeView(pgBar);
		switch(style){
			case STYLE_BLACK:
				pgBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmallInverse);
				break;
			case STYLE_WHITE:
				pgBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
				break;
		}
		// the text is laid out to the right of id 202
		pgBar.setId(202);
		// pgParams is reused, so the new spinner stays vertically centred.
		contentLayout.addView(pgBar, 0, pgParams);
	}
	
	public void setText(String text){
		// Appends the ellipsis, so "Loading" is shown as "Loading...".
		textView.setText(text + "...");
	}
	
	public void setTextColor(int color){
		textView.setTextColor(color);
	}
}
