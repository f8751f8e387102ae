/*
 * Forms the ad layer between BaseActivity and AdsActivity, but every load and show method here has
 * an empty body. Calls that pass through this class reach no ad network and have no effect.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * Ad-loading layer between BaseActivity and AdsActivity. All loaders here have empty bodies, and
 * loadTTRewardAd only calls the empty reward loader.
 */
public class TTAdActivity extends BaseActivity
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

	public void loadFullScreenVideoAd()
	{

	}

	public void loadTTRewardAd()
	{
		// Delegates only, and the private loader it calls is empty.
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
