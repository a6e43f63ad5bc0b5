package com.garberia.android;

import android.content.Context;

/**
 * The two-thumb range bar of TrimAudio, in milliseconds: the evnonex bar, with the listener that
 * TrimAudio sets on it.
 */
public class RangeSeekBar<T extends Number> extends com.evnonex.vediocollage.utils.RangeSeekBar<T> {

	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}

	public RangeSeekBar(T min, T max, Context context) {
		super(min, max, context);
	}

	public void setOnRangeSeekBarChangeListener(final OnRangeSeekBarChangeListener<T> listener) {
		setOnRangeSeekBarChangeListener(new OnRangeChangeListener<T>() {
			@Override
			public void onRangeChanged(com.evnonex.vediocollage.utils.RangeSeekBar<?> bar, T minValue, T maxValue) {
				listener.onRangeSeekBarValuesChanged(RangeSeekBar.this, minValue, maxValue);
			}
		});
	}
}
