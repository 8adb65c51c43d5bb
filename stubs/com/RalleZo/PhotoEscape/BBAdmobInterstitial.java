// Stand-in for the ad service's full-screen ad, which is not here: showing it prints that it was
// shown, with its unit id.
package com.RalleZo.PhotoEscape;

class BBAdmobInterstitial{
	String m_unitId;

	BBAdmobInterstitial(String t_unitId){
		this.m_unitId=t_unitId;
	}
	public static BBAdmobInterstitial GetAdmobInterstitial(String t_unitId){
		return new BBAdmobInterstitial(t_unitId);
	}
	public void ShowAdViewInterstitial(){
		System.out.println("ad shown: interstitial "+this.m_unitId);
	}
}
