package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * Ad-loading layer between polyester_stir and Game. All loaders here have empty bodies, and
 * ExceptTTRewardAd only calls the empty reward loader.
 */
public class hand_personal extends polyester_stir
{
	public String TAG = "fff";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public void showFullScreenVideoAd()
	{

	}


	void LoadTTInAd()
	{

	}

	public void DivideTTFullQualityVideoAd()
	{

	}

	public void ExceptTTRewardAd()
	{
		loadRewardVideoAd();
	}

	private void loadRewardVideoAd()
	{

	}

	public void showDefineAd()
	{

	}

	public void loadUmlAd()
	{

	}

	public void showTTExpressPart()
	{

	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
