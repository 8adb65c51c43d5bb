// Stand-in for the game engine's runtime, which is not here: the language helpers.
package com.RalleZo.PhotoEscape;

class bb_std_lang{
	public static void error(String t_message){
		throw new RuntimeException(t_message);
	}
	/**
	 * The characters from t_from up to t_to, both clamped to the string; empty where none.
	 */
	public static String slice(String t_str,int t_from,int t_to){
		int t_len=t_str.length();
		t_from=Math.max(0,Math.min(t_from,t_len));
		t_to=Math.max(0,Math.min(t_to,t_len));
		return t_to>t_from ? t_str.substring(t_from,t_to) : "";
	}
}
