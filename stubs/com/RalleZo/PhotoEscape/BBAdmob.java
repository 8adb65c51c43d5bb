// Stand-in for the ad service's banner, which is not here: showing it prints that it was shown.
package com.RalleZo.PhotoEscape;

class BBAdmob{
	static BBAdmob g_banner=null;

	public static BBAdmob GetAdmob(){
		if(g_banner==null){
			g_banner=new BBAdmob();
		}
		return g_banner;
	}
	public void ShowAdView(int t_style,int t_layout){
		System.out.println("ad shown: banner, style "+t_style+", layout "+t_layout);
	}
}
