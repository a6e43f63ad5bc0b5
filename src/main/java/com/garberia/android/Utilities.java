package com.garberia.android;

public class Utilities
{

	/**
	 * Function to convert milliseconds time to Timer Format
	 * Hours:Minutes:Seconds
	 * */
	public String milliSecondsToTimer(long milliseconds)
	{
		// Minutes are not zero-padded and hours appear only when non-zero. For example, 3725000 ms
		// gives "1:2:05" and 65000 ms gives "1:05".
		String finalTimerString = "";
		String secondsString = "";

		// Convert total duration into time
		int hours = (int)( milliseconds / (1000*60*60));
		int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
		int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
		// Add hours if there
		if(hours > 0)
		{
			finalTimerString = hours + ":";
		}

		// Prepending 0 to seconds if it is one digit
		if(seconds < 10)
		{
			secondsString = "0" + seconds;
		}
		else
		{
			secondsString = "" + seconds;
		}

		finalTimerString = finalTimerString + minutes + ":" + secondsString;

		// return timer string
		return finalTimerString;
	}

	/**
	 * Function to get Progress percentage
	 * @param currentDuration 
	 * @param totalDuration
	 * */
	public int getProgressPercentage(long currentDuration, long totalDuration)
	{
		// Both values are truncated to whole seconds first: 45500 of 90000 gives 45/90, which is
		// 50. A total under 1000 ms divides by zero.
		Double percentage = (double) 0;

		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);

		// calculating percentage
		percentage =(((double)currentSeconds) / totalSeconds) * 100;

		// return percentage
		return percentage.intValue();
	}

	/**
	 * Function to change progress to timer
	 * @param progress - 
	 * @param totalDuration
	 * returns current duration in milliseconds
	 * */
	public int progressToTimer(int progress, int totalDuration)
	{
		// The total is truncated to whole seconds before scaling. Progress 50 of 90500 gives
		// 45000.
		totalDuration = totalDuration / 1000;
		int currentDuration = (int) (totalDuration *(progress / 100.0)) * 1000;

		// return current duration in milliseconds
		return currentDuration;
	}
}
